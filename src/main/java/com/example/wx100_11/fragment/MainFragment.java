/*
 * Builds a three-tab screen in which one ListView serves both the match tab and the event tab, and
 * a separate container hosts the profile fragment. Each tab tap recolors the tabs, swaps which of
 * the list and the container is visible, and reloads that tab's rows from the shared session, so
 * newly inserted rows appear on the next tap. The item click handler and RowAdapter both branch on
 * the row object's class, which is how one list shows two kinds of data.
 */
package com.example.wx100_11.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.wx100_11.R;
import com.example.wx100_11.base.BaseFragment;
import com.example.wx100_11.db.GreenDaoManager;
import com.example.wx100_11.db.HuoDongBean;
import com.example.wx100_11.db.PipeiBean;
import com.example.wx100_11.greendao.db.DaoSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The main screen: a bottom bar of three tabs over one content area, for the matches, the events
 * and the user's own profile.
 */
public class MainFragment extends BaseFragment implements View.OnClickListener {
    private ListView list;
    private View me;
    /**
     * The order is match, event, me, and tabs[0] is selected when the view is built.
     */
    private TextView[] tabs;

    @Override
    protected View onCreateView() {
        View view = View.inflate(getContext(), R.layout.fragment_main, null);
        list = view.findViewById(R.id.main_list);
        me = view.findViewById(R.id.main_me);
        tabs = new TextView[]{view.findViewById(R.id.tab_match), view.findViewById(R.id.tab_event), view.findViewById(R.id.tab_me)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // Event rows are ignored here; only a PipeiBean opens PersonInfo, with its name passed as
        // the "name" argument.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof PipeiBean) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", ((PipeiBean) item).getName());
                    PersonInfo personInfo = new PersonInfo();
                    personInfo.setArguments(bundle);
                    startFragment(personInfo);
                }
            }
        });
        // This must run after list, me and tabs are set, because onClick reads all three.
        onClick(tabs[0]);
        return view;
    }

    @Override
    public void onClick(View v) {
        for (TextView tab : tabs) {
            tab.setTextColor(tab == v ? Color.parseColor("#3F51B5") : Color.GRAY);
        }
        // The me tab hides the list but leaves its last adapter in place; switching back to
        // another tab sets a fresh adapter anyway.
        list.setVisibility(v.getId() == R.id.tab_me ? View.GONE : View.VISIBLE);
        me.setVisibility(v.getId() == R.id.tab_me ? View.VISIBLE : View.GONE);
        DaoSession daoSession = GreenDaoManager.getINSTANCE().getDaoSession();
        switch (v.getId()) {
            case R.id.tab_match:
                list.setAdapter(new RowAdapter(getContext(), daoSession.getPipeiBeanDao().loadAll()));
                break;
            case R.id.tab_event:
                list.setAdapter(new RowAdapter(getContext(), daoSession.getHuoDongBeanDao().loadAll()));
                break;
            case R.id.tab_me:
                // Each tap of the me tab builds a new MeFragment and replaces the one already held
                // in main_me.
                getChildFragmentManager().beginTransaction().replace(R.id.main_me, new MeFragment()).commit();
                break;
        }
    }

    /** A match row shows head photo, name, age and city; an event row its title, date and address. */
    private static class RowAdapter extends ArrayAdapter<Object> {
        RowAdapter(Context context, List<?> items) {
            // The rows are copied into a List<Object> because one adapter type holds both bean
            // classes; layout id 0 goes unused because getView inflates item_row itself.
            super(context, 0, new ArrayList<Object>(items));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so the photo's visibility is set in both branches and a
            // reused row never keeps its earlier state.
            View row = convertView != null ? convertView : View.inflate(getContext(), R.layout.item_row, null);
            ImageView photo = row.findViewById(R.id.item_photo);
            TextView text = row.findViewById(R.id.item_text);
            Object item = getItem(position);
            if (item instanceof PipeiBean) {
                PipeiBean pipei = (PipeiBean) item;
                photo.setVisibility(View.VISIBLE);
                photo.setImageResource(pipei.getHeadPhoto());
                text.setText(pipei.getName() + "\n" + pipei.getAge() + "岁 " + pipei.getCity());
            } else {
                // Any item that is not a PipeiBean is cast to HuoDongBean, so only those two types
                // may be put in this adapter.
                HuoDongBean huoDong = (HuoDongBean) item;
                photo.setVisibility(View.GONE);
                // Seconds times 1000 gives milliseconds, formatted in the device's time zone; a
                // time of 90 becomes Date(90000).
                String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(huoDong.getTime() * 1000));
                text.setText(huoDong.getTitle() + "\n" + date + " " + huoDong.getAddress());
            }
            return row;
        }
    }
}
