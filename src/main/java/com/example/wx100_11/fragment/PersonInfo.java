/*
 * Shows one match profile, chosen by the "name" passed in the fragment arguments. initView loads
 * the first database row with that name, fills the photos, text fields and sex colour from it, and
 * picks three random tags from a fixed list. The "siliao" button opens ChatActivity as a fragment,
 * passing on the profile's name and head photo resource id.
 */
package com.example.wx100_11.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.wx100_11.R;
import com.example.wx100_11.activity.ChatActivity;
import com.example.wx100_11.activity.MyApplication;
import com.example.wx100_11.base.BaseFragment;
import com.example.wx100_11.db.GreenDaoManager;
import com.example.wx100_11.db.PipeiBean;
import com.example.wx100_11.greendao.db.PipeiBeanDao;

import java.util.List;
import java.util.Random;

public class PersonInfo extends BaseFragment {
    @BindView(R.id.photo)
    ImageView bg_photo;
    @BindView(R.id.head_photo)
    ImageView head_photo;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.location)
    TextView city;
    @BindView(R.id.xz_text)
    TextView xz;
    @BindView(R.id.bq1)
    TextView bq1;
    @BindView(R.id.bq2)
    TextView bq2;
    @BindView(R.id.bq3)
    TextView bq3;
    @BindView(R.id.gq)
    TextView gq;
    @BindView(R.id.siliao)
    RelativeLayout siliao;
    @BindView(R.id.layout_sex_and_age)
    RelativeLayout layout_sex_and_age;
    /**
     * Twenty tag strings; RandNum indexes into this array.
     */
    private String bqStr[]={"乐观","颜值在线","空虚","八卦","孤独","个性","安静","低调","自由","肥宅","小清新","理性","懒惰","坚强","开放","善良","浪漫","叛逆","颓废","伤感"};
    @Override
    protected View onCreateView() {
        View view = View.inflate(getContext(), R.layout.fragment_person_info,null);
        ButterKnife.bind(this,view);
        initView();


        return view;
    }

    private void initView() {
        // Assumes the caller set arguments that include "name"; without any arguments this call
        // returns null and the next line throws.
        Bundle arguments = getArguments();
        final String pipeiName = arguments.getString("name");
        // An exact match on name. Every field below uses the first result, so the list must hold
        // at least one row or get(0) throws; with duplicate names, only the first one returned is
        // shown.
        final List<PipeiBean> list = GreenDaoManager.getINSTANCE().getDaoSession().getPipeiBeanDao().queryBuilder()
                                   .where(PipeiBeanDao.Properties.Name.eq(pipeiName)).list();

        // Background and head photos are drawable resource ids, as seeded in WelcomeActivity, and
        // Glide loads them directly.
        Glide.with(MyApplication.getContext()).load(list.get(0).getBgPhoto())
                .centerCrop()
                .into(bg_photo);
        Glide.with(MyApplication.getContext()).load(list.get(0).getHeadPhoto())
                .centerCrop()
                .into(head_photo);
        name.setText(list.get(0).getName());
        sex.setText(list.get(0).getSex()==1?"男":"女");
        iv_sex.setImageResource(list.get(0).getSex()==1?R.drawable.boy:R.drawable.girl);
        // Age is an object (it is seeded as a long), so toString is used. The same value fills
        // both age views.
        tv_age.setText(list.get(0).getAge().toString());
        age.setText(list.get(0).getAge().toString());
        city.setText(list.get(0).getCity());
        xz.setText(list.get(0).getConstellation());
        gq.setText(list.get(0).getProfile());
        // Same colour rule as MeFragment: 1 gives blue, any other value gives pink.
        layout_sex_and_age.setBackgroundColor
                (Color.parseColor(list.get(0).getSex() == 1 ? "#4C9DFF": "#FD85AD"));

        // The three draws are independent, so the same tag can appear more than once.
        bq1.setText(bqStr[RandNum()]);
        bq2.setText(bqStr[RandNum()]);
        bq3.setText(bqStr[RandNum()]);

        siliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat screen receives the name and the head photo resource id; list is final
                // so the listener can capture it.
                Bundle bundle = new Bundle();
                bundle.putString("name",list.get(0).getName());
                bundle.putInt("photo",list.get(0).getHeadPhoto());
                ChatActivity chatActivity = new ChatActivity();
                chatActivity.setArguments(bundle);
                startFragment(chatActivity);
            }
        });

    }

    /**
     * Returns an index from 0 to bqStr.length - 1 (0 to 19 here), using a new Random on each call.
     */
    private int RandNum(){
        return new Random().nextInt(bqStr.length);
    }
}
