/*
 * Unlike the library, which shows its choices on scrolling wheels (up to three levels), this stub
 * shows two single-choice ListViews side by side in an AlertDialog that show() builds anew on each
 * call.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (not served): a two-level choice in a dialog,
 * the second level following the first; confirm calls onOptionsSelect(o1, o2, 0, view).
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private List<T> options1 = new ArrayList<>();
    private List<List<T>> options2 = new ArrayList<>();
    private int selected1;
    private int selected2;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options1 = options1Items;
        options2 = options2Items;
    }

    public void show() {
        final LinearLayout layout = new LinearLayout(builder.context);
        final ListView list1 = list(options1, selected1);
        final ListView list2 = list(second(selected1), selected2);
        layout.addView(list1, new LinearLayout.LayoutParams(0, 600, 1));
        layout.addView(list2, new LinearLayout.LayoutParams(0, 600, 1));
        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected1 = position;
                selected2 = builder.restoreItem ? 0 : Math.max(0, Math.min(selected2, second(position).size() - 1));
                fill(list2, second(position), selected2);
            }
        });
        list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected2 = position;
            }
        });
        new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The third index is always 0 here, because only two levels are shown.
                        builder.listener.onOptionsSelect(selected1, selected2, 0, layout);
                    }
                })
                .show();
    }

    private List<T> second(int first) {
        return options2.size() > first ? options2.get(first) : new ArrayList<T>();
    }

    private ListView list(List<T> items, int checked) {
        ListView list = new ListView(builder.context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setDivider(new ColorDrawable(builder.dividerColor));
        list.setDividerHeight(1);
        fill(list, items, checked);
        return list;
    }

    private void fill(ListView list, List<T> items, int checked) {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        list.setAdapter(new ArrayAdapter<String>(builder.context, android.R.layout.simple_list_item_single_choice, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView text = (TextView) super.getView(position, convertView, parent);
                text.setTextColor(builder.textColorCenter);
                text.setTextSize(builder.textSize);
                return text;
            }
        });
        list.setItemChecked(checked, true);
    }
}
