/*
 * Collects a new user's profile on two panels and stores it in shared preferences. Panel one takes
 * a phone number and nickname, and "next" shows panel two only when both are non-empty. The back
 * arrow and the hardware back key both return from panel two to panel one, or close the screen
 * from panel one. Panel two fills its labels through a birthday time picker, single-choice dialogs
 * over sexStr, xzStr and bqStr, a two-level city picker, and a photo chooser whose gallery or
 * camera result arrives in onActivityResult. Register checks birthday, city and photo in that
 * order, then saves the profile, sets the registration flag and opens MainActivity.
 */
package com.example.wx100_11.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.wx100_11.R;
import com.example.wx100_11.tool.CityDateInit;
import com.example.wx100_11.tool.DialogChooseImage;
import com.example.wx100_11.tool.JsonBean;
import com.example.wx100_11.tool.RxPhotoTool;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.two)
    NestedScrollView two;
    @BindView(R.id.btn_next)
    TextView next;
    @BindView(R.id.btn_register)
    TextView register;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.passWordOne)
    TextView passWordOne;
    @BindView(R.id.passWordTwo)
    TextView passWordTwo;
    @BindView(R.id.photo)
    ImageView headPhoto;
    @BindView(R.id.age)
    RelativeLayout age;
    @BindView(R.id.age_text)
    TextView age_text;
    @BindView(R.id.sex)
    RelativeLayout sex;
    @BindView(R.id.sex_text)
    TextView sex_text;
    @BindView(R.id.city)
    RelativeLayout city;
    @BindView(R.id.city_text)
    TextView city_text;
    @BindView(R.id.xz)
    RelativeLayout xz;
    @BindView(R.id.xz_text)
    TextView xz_text;
    @BindView(R.id.bq)
    RelativeLayout bq;
    @BindView(R.id.bq_text)
    TextView bq_text;

    /**
     * URI of the chosen photo. It stays null until a gallery or camera result arrives, and
     * register refuses to proceed while it is null.
     */
    private Uri path;

    /**
     * Labels shown in the choice dialogs; checkedSex, checkedXz and checkedBq hold indices into
     * these arrays.
     */
    private final String[] xzStr = new String[]{"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    private String[] sexStr = new String[]{"男", "女"};
    private String[] bqStr = new String[]{"乐观", "颜值在线", "空虚", "八卦", "孤独", "个性", "安静", "低调", "自由", "肥宅", "小清新", "理性", "懒惰", "坚强", "开放", "善良", "浪漫", "叛逆", "颓废", "伤感"};

    /**
     * Birthday in seconds since the epoch, set only in onTimeSelect together with age_text. For
     * example, 1,000,000,000,000 ms is stored as 1,000,000,000.
     */
    private Long ageTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come before initView, which registers this activity as the listener on the
        // bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        back.setOnClickListener(this);
        next.setOnClickListener(this);
        passWordOne.setOnClickListener(this);
        passWordTwo.setOnClickListener(this);
        age.setOnClickListener(this);
        sex.setOnClickListener(this);
        xz.setOnClickListener(this);
        bq.setOnClickListener(this);
        city.setOnClickListener(this);
        register.setOnClickListener(this);
        headPhoto.setOnClickListener(this);
    }

    /**
     * Writes the profile to the private "user" preferences file and the registration flag to the
     * separate "register" file; apply() saves asynchronously. ageTime is unboxed, so it must
     * already be set, and in this class only onTimeSelect sets it.
     */
    private void saveData(String name, int sex, String age, String city, String bq, Uri uri) {
        //将用户资料保存到本地
        SharedPreferences userSave = getSharedPreferences("user", 0);
        SharedPreferences.Editor edit = userSave.edit();
        edit.putString("name", name);
        edit.putInt("sex", sex);
        edit.putString("age", age);
        edit.putString("city", city);
        edit.putString("bq", bq);
        edit.putString("headPhoto", uri.toString());
        edit.putLong("ageTime", ageTime);
        edit.apply();

        SharedPreferences isRegisterSave = getSharedPreferences("register", 0);
        SharedPreferences.Editor edit1 = isRegisterSave.edit();
        // A value of 1 marks that registration has completed.
        edit1.putInt("isRegister", 1);
        edit1.apply();
    }

    /**
     * Last chosen index for each dialog, pre-checked when that dialog is reopened; each starts at
     * index 0.
     */
    private int checkedSex = 0;
    private int checkedXz = 0;
    private int checkedBq = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Panel one is gone only while panel two shows, so back returns to panel one; from
                // panel one it closes the screen.
                if (one.getVisibility() == View.GONE) {
                    one.setVisibility(View.VISIBLE);
                    two.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.btn_next:
                // 下一步
                if ("".equals(phone.getText().toString()) || "".equals(name.getText().toString())) {
                    Toast.makeText(getBaseContext(), "手机号或昵称为空", Toast.LENGTH_SHORT).show();
                } else {
                    one.setVisibility(View.GONE);
                    two.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.passWordOne:
            // Both labels simply close the registration screen.
            case R.id.passWordTwo:
                finish();
                break;
            case R.id.photo:
                initDialogChooseImage();
                break;
            case R.id.age:
                // 选择生日
                timePick();
                break;
            case R.id.sex:
                // 选择性别
                showSingleChoiceDialog(sex_text, sexStr, checkedSex);
                break;
            case R.id.xz:
                // 选择星座
                showSingleChoiceDialog(xz_text, xzStr, checkedXz);
                break;
            case R.id.bq:
                // 选择标签
                showSingleChoiceDialog(bq_text, bqStr, checkedBq);
                break;
            case R.id.city:
                // 选择城市
                cityPick();
                break;
            case R.id.btn_register:
                // 注册
                if ("请选择生日".equals(age_text.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请选择生日", Toast.LENGTH_SHORT).show();
                } else if ("请选择城市".equals(city_text.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请选择城市", Toast.LENGTH_SHORT).show();
                } else if (path == null) {
                    Toast.makeText(getBaseContext(), "请上传头像", Toast.LENGTH_SHORT).show();
                } else {
                    // Sex is stored one-based, so index 0 of sexStr is saved as 1 and index 1 as
                    // 2. The tag saved is whatever bq_text currently shows.
                    saveData(name.getText().toString(), checkedSex + 1, age_text.getText().toString(), city_text.getText().toString(), bq_text.getText().toString(), path);
                    // finish() removes the form, so back from MainActivity does not return to it.
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
                break;
        }
    }

    private void initDialogChooseImage() {
        DialogChooseImage dialog = new DialogChooseImage(this);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case RxPhotoTool.GET_IMAGE_FROM_PHONE://选择相册之后的处理
                if (resultCode == RESULT_OK) {
                    // Both branches read the same URI. From API 19 on, the code also tries to keep
                    // access across restarts, using only the read and write grant flags the result
                    // carried.
                    if (Build.VERSION.SDK_INT < 19) {
                        path = intent.getData();
                    } else {
                        path = intent.getData();
                        int takeFlags = intent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        try {
                            // A SecurityException from this call is printed, and the URI is still
                            // used for the current session.
                            getContentResolver().takePersistableUriPermission(path, takeFlags);

                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                    // Glide shows a half-size thumbnail first, then the full image cropped to a
                    // circle.
                    Glide.with(this).load(path).thumbnail(0.5f).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headPhoto);
                }
                break;
            case RxPhotoTool.GET_IMAGE_BY_CAMERA://选择照相机之后的处理
                if (resultCode == RESULT_OK) {
                    // The camera result is read from the URI that RxPhotoTool keeps in its static
                    // field, which becomes the photo path.
                    path = RxPhotoTool.imageUriFromCamera;
                    Glide.with(this).load(RxPhotoTool.imageUriFromCamera).thumbnail(0.5f).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headPhoto);
                }
                break;
        }
        // Called after the switch so the superclass still receives every result.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Shows the items as a checkable list with checked_item pre-selected. A tap writes the label
     * into itemView, stores the index in the field matching itemView's id and closes the dialog.
     * checked_item is captured when the dialog opens, so the updated field only affects the next
     * opening.
     */
    private void showSingleChoiceDialog(final TextView itemView, final String[] items, final int checked_item) {
        new QMUIDialog.CheckableDialogBuilder(this)
                .setCheckedIndex(checked_item)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        itemView.setText(items[which]);
                        // The target view's id selects which index field is updated; a view with
                        // any other id only gets its text.
                        switch (itemView.getId()) {
                            case R.id.sex_text:
                                checkedSex = which;
                                break;
                            case R.id.xz_text:
                                checkedXz = which;
                                break;
                            case R.id.bq_text:
                                checkedBq = which;
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    private void timePick() {

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats as year-month-day hour:minute without seconds, matching the columns
                // chosen below.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                age_text.setText(sdf.format(date));
                // Integer division drops the millisecond remainder, leaving whole seconds.
                ageTime = date.getTime() / 1000;
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
        pvTime.show();
    }

    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Fills the first two option lists from the CityDateInit instance and shows a two-level
     * picker, writing the pair to city_text as "first-second".
     */
    private void cityPick() {

        options1Items = CityDateInit.getINSTANCE().getOptions1Items();
        options2Items = CityDateInit.getINSTANCE().getOptions2Items();

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx1 = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                // options2Items is indexed first by the first-level position, then by the second.
                // For example, options1 2 with options2 0 takes the first entry of the third inner
                // list.
                String tx2 = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";

                city_text.setText(tx1 + "-" + tx2);
            }
        })

                .setTitleText("城市选择")
                .isRestoreItem(true)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // Only two lists are passed, so the picker shows two columns.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    /**
     * Mirrors the back-arrow logic for the hardware back key. Returning without calling super
     * keeps the default handling from finishing the activity when moving from panel two to panel
     * one.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //设置监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (one.getVisibility() == View.VISIBLE) {
                finish();
            } else {
                one.setVisibility(View.VISIBLE);
                two.setVisibility(View.GONE);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
