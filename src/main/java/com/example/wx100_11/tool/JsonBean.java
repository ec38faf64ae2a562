package com.example.wx100_11.tool;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province and its cities, as read from assets/province.json.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<String> city;

    public List<String> getCity() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
