/*
 * Builds the "me" tab, showing the user's own profile from the private "user" and "register"
 * preference files. onCreateView inflates the layout, binds the views with ButterKnife and then
 * calls initView. initView fills the name, photo, age, city, tag and sex row only when
 * "isRegister" is 1, and otherwise hides the sex/age row. The age shown is derived from a stored
 * birth string by timeToAge.
 */
package com.example.wx100_11.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.wx100_11.R;
import com.example.wx100_11.activity.MyApplication;
import com.example.wx100_11.base.BaseFragment;
import com.example.wx100_11.tool.BottomDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MeFragment extends BaseFragment {
    @BindView(R.id.head_photo)
    ImageView head_photo;
    @BindView(R.id.setting)
    RelativeLayout setting;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.city_text)
    TextView city_text;
    @BindView(R.id.bq_text)
    TextView bq_text;
    @BindView(R.id.bq)
    RelativeLayout bq;
    @BindView(R.id.city)
    RelativeLayout city;
    @BindView(R.id.layout_sex_and_age)
    RelativeLayout layout_sex_and_age;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @Override
    protected View onCreateView() {
        // The view is inflated with no parent. ButterKnife.bind must run before initView, because
        // initView uses the bound fields.
        View view = View.inflate(getContext(), R.layout.fragment_me,null);
        ButterKnife.bind(this,view);
        initView();

        return view;
    }

    private void initView() {

        // Same key and default as WelcomeActivity: a missing value reads as 2, which takes the
        // else branch.
        int register = getRegister().getInt("isRegister", 2);
        if(register==1){

            name.setVisibility(View.VISIBLE);
            layout_sex_and_age.setVisibility(View.VISIBLE);
            // The head photo is stored as a URI string and loaded through Glide, cropped to a
            // circle.
            String headPhoto = getUserData().getString("headPhoto", "");
            Glide.with(MyApplication.getContext()).load(Uri.parse(headPhoto))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(head_photo);
            name.setText(getUserData().getString("name", ""));
            // If "age" is missing or unreadable, it fails to parse and the age shows as 0.
            tv_age.setText(String.valueOf(timeToAge(getUserData().getString("age", ""))));
            city_text.setText("城市："+getUserData().getString("city", ""));
            bq_text.setText("个人标签："+getUserData().getString("bq", ""));

            // Sex 1 gives the blue background and the boy icon. Any other value, including the
            // default 0 when the key is missing, gives pink and the girl icon.
            layout_sex_and_age.setBackgroundColor
                    (Color.parseColor(getUserData().getInt("sex", 0) == 1 ? "#4C9DFF": "#FD85AD"));
            iv_sex.setImageResource(getUserData().getInt("sex", 0) == 1 ? R.drawable.boy : R.drawable.girl);
        }else{

            // Only the sex/age row is hidden; the name and head photo keep whatever the layout
            // defines.
            layout_sex_and_age.setVisibility(View.GONE);
        }


        bq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds and shows a new BottomDialog.
                new BottomDialog(getContext()).show();
            }
        });
    }


    private SharedPreferences getUserData() {
        return getContext().getSharedPreferences("user",
                Context.MODE_PRIVATE);
    }
    private SharedPreferences getRegister() {
        return getContext().getSharedPreferences("register",
                Context.MODE_PRIVATE);
    }


    /**
     * Returns whole years between a birth time in "yyyy-MM-dd HH:mm" form and now, comparing year,
     * then month, then day of month. Example: a year difference of 30, with the current month
     * equal to the birth month and today's day 10 against a birth day of 15, gives 29.
     */
    private   int timeToAge(String time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date birthDay;
        try {
            birthDay = dateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        // Holds the current time. The year, month and day must be read from it before setTime
        // below replaces it with the birth time.
        Calendar cal = Calendar.getInstance();

        if (cal.before(birthDay)) { //出生日期晚于当前时间，无法计算
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);  //当前年份
        int monthNow = cal.get(Calendar.MONTH);  //当前月份
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); //当前日期

        // The same Calendar is reused for the birth fields. That is why the current fields were
        // copied into locals first.
        cal.setTime(birthDay);

        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;   //计算整岁数

        // An earlier month, or the same month with an earlier day, means the birthday has not yet
        // come this year, so one is taken off. Calendar.MONTH is zero-based on both sides, so the
        // comparison still holds.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--;//当前日期在生日之前，年龄减一
            } else {
                age--;//当前月份在生日之前，年龄减一
            }
        }

        return age;
    }
}
