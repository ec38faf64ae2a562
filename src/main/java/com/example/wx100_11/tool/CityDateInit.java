/*
 * Parses assets/province.json into a list of provinces and a parallel list of each province's city
 * names for the picker's second column, both kept in one shared instance. initDate must run before
 * the getters return anything useful: until then both lists are empty, and if the file cannot be
 * read they keep their earlier contents.
 */
package com.example.wx100_11.tool;

import com.example.wx100_11.activity.MyApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the provinces and their cities from assets/province.json for the city picker.
 */
public class CityDateInit {
    private static final CityDateInit INSTANCE = new CityDateInit();
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    public static CityDateInit getINSTANCE() {
        return INSTANCE;
    }

    public void initDate() {
        try (Reader in = new InputStreamReader(MyApplication.getContext().getAssets().open("province.json"), "UTF-8")) {
            options1Items = new Gson().fromJson(in, new TypeToken<List<JsonBean>>() {}.getType());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // A new list on each call, so a second initDate does not append every city twice; index i
        // here matches province i in options1Items.
        options2Items = new ArrayList<>();
        for (JsonBean province : options1Items) {
            // The cities are copied into a fresh list; a province with no city array in the JSON
            // makes this line throw NullPointerException.
            options2Items.add(new ArrayList<>(province.getCity()));
        }
    }

    public List<JsonBean> getOptions1Items() {
        return options1Items;
    }

    public ArrayList<ArrayList<String>> getOptions2Items() {
        return options2Items;
    }
}
