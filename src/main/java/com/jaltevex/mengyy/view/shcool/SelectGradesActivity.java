/*
 * Lets the user choose a grade and a class for a school and returns them to the caller. The school
 * arrives in the "data" argument; without one, the school list opens at once with request code
 * 100, and its result either fills this screen or, when it carries no school, is passed straight
 * back. Grades are a fixed list picked by school type 1, 2 or 3, and classes are always "1班" to
 * "5班". A class can also be typed into the edit box, and focusing the box clears the list
 * selection. On save the class, grade name and grade position are written into the school entity
 * and returned together with the caller's index.
 */
package com.jaltevex.mengyy.view.shcool;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.ClassEntity;
import com.jaltevex.mengyy.module.bean.GradeEntity;
import com.jaltevex.mengyy.module.bean.SchoolInfoEntity;
import com.jaltevex.mengyy.view.shcool.adapter.ClassItemAdapter;
import com.jaltevex.mengyy.view.shcool.adapter.GradeItemAdapter;
import com.jaltevex.mengyy.widget.autohideime.AutoHideImeHelper;

import java.util.ArrayList;

/**
 * Used with a raw BaseActivity and no presenter, so all logic stays in this class.
 */
public class SelectGradesActivity extends BaseActivity {

    //该页面不需要Mvp模式
    @Override
    public void initPresenter() {

    }

    //已选学校
    @BindView(R.id.myy_baby_school_selected)
    TextView mSelectedTv;
    //切换
    @BindView(R.id.myy_baby_school_switch)
    TextView mSwitchTv;
    //编辑框
    @BindView(R.id.myy_baby_school_class_diy)
    EditText mClassEt;
    @BindView(R.id.myy_baby_school_class_rv)
    RecyclerView mClassRv;
    @BindView(R.id.myy_baby_school_grade_rv)
    RecyclerView mGradeRv;

    //班级和年级的列表适配器
    private ClassItemAdapter classAdapter;
    private GradeItemAdapter gradeAdapter;
    /**
     * Chosen school, null until it is passed in or returned by the school list; save writes the
     * class and grade into this same object before returning it.
     */
    private SchoolInfoEntity schoolInfo;
    //当前学校的类型 1幼儿园 2小学 3中学
    private int schoolType;
    //首次进入当前界面时用户之前选择的班级名称
    private String initialClassName;
    //首次进入当前界面时用户之前选择的年级名称
    private String initialGradeName;
    //选择的班级名称
    private String className;

    private String gradeName;
    //选择的年级的位置
    private int selectedGradePosition;
    //上个页面传递过来的index
    private int itemIndex;

    @Override
    public void readArguments(Bundle state) {
        // Class and grade default to "", so the later selectByName and length() calls never get
        // null; type defaults to 1 and index to 0.
        schoolInfo = (SchoolInfoEntity) state.getSerializable("data");
        //之前的班级和年级信息
        initialClassName = state.getString("class", "");
        initialGradeName = state.getString("grade", "");
        schoolType = state.getInt("type", 1);
        itemIndex = state.getInt("index");
    }

    @Override
    public void initView(Bundle state) {
        if (schoolInfo != null) {
            //有数据无需再选择
            mSelectedTv.setText(schoolInfo.getName());
        } else {
            //当前没有选择学校,转跳学校列表
            Bundle bundle = new Bundle();
            bundle.putInt("type", schoolType);
            // Request code 100 is what onActivityResult checks for a returned school.
            openActivityForResult(bundle, SelectSchoolActivity.class, 100);
        }
        AutoHideImeHelper.attach(this);
        initHeader("选择班级",
                true, true, true, getString(R.string.save),
                getResources().getColor(R.color.main_color));
        mSwitchTv.setText("切换");
        setupLists();
    }

    private void setupLists() {
        mClassRv.setLayoutManager(new LinearLayoutManager(this));
        classAdapter = new ClassItemAdapter(this);
        mClassRv.setAdapter(classAdapter);
        mGradeRv.setLayoutManager(new LinearLayoutManager(this));
        gradeAdapter = new GradeItemAdapter(this);
        mGradeRv.setAdapter(gradeAdapter);
        // Items are loaded before the listeners and before selectByName, so the earlier names have
        // rows to match.
        loadGradesAndClasses();
        //班级有两种选择方式：
        //1:普通选择
        //2:自定义
        classAdapter.setOnItemClickListener(new ResultCallback<ClassEntity>() {
            @Override
            public void onResult(ClassEntity t) {
                // Clearing focus runs the edit box's unfocused styling, so only the list looks
                // selected.
                className = t.getName();
                //clear edit focus
                mClassEt.clearFocus();
            }
        });
        gradeAdapter.setOnItemClickListener(new ResultCallback<GradeEntity>() {
            @Override
            public void onResult(GradeEntity t) {
                gradeName = t.getName();
                selectedGradePosition = gradeAdapter.getSelectedIndex();
            }
        });
        mClassEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any typing replaces a class chosen from the list.
                className = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mClassEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Focusing makes the typed text the class again and clears the list selection,
                    // so the two sources are never both shown as selected.
                    className = mClassEt.getText().toString();
                    mClassEt.setTextColor(getResources().getColor(R.color.color_white_FFFFFF));
                    mClassEt.setBackgroundResource(R.drawable.bg_solid_main_corner);
                    classAdapter.clearSelection();
                    mClassEt.setHintTextColor(getResources().getColor(R.color.color_white_FFFFFF));
                } else {
                    // On losing focus only the style changes, and className keeps whatever was
                    // last set.
                    mClassEt.setTextColor(getResources().getColor(R.color.text_level_1));
                    mClassEt.setBackgroundResource(R.drawable.bg_border_main_corner);
                    mClassEt.setHintTextColor(getResources().getColor(R.color.text_level_3));
                }
            }
        });
        gradeAdapter.selectByName(initialGradeName);
        //列表中没有该班级时作为自定义班级填入编辑框
        if (!classAdapter.selectByName(initialClassName)) {
            className = initialClassName;
            mClassEt.setText(initialClassName);
            mClassEt.setSelection(initialClassName.length());
            mClassEt.requestFocus();
        }
    }

    //所有的年级和班级信息
    private void loadGradesAndClasses() {
        ArrayList<GradeEntity> grades = new ArrayList<>();
        ArrayList<ClassEntity> classes = new ArrayList<>();
        // Any other type leaves the grade list empty, while the class list is the same for every
        // type.
        switch (schoolType) {
            case 1:
                //幼儿园
                grades.add(new GradeEntity("小小班", "2"));
                grades.add(new GradeEntity("小班", "2"));
                grades.add(new GradeEntity("中班", "2"));
                grades.add(new GradeEntity("大班", "2"));
                grades.add(new GradeEntity("学前班", "2"));
                break;
            case 2:
                //小学
                grades.add(new GradeEntity("一年级", "2"));
                grades.add(new GradeEntity("二年级", "2"));
                grades.add(new GradeEntity("三年级", "2"));
                grades.add(new GradeEntity("四年级", "2"));
                grades.add(new GradeEntity("五年级", "2"));
                grades.add(new GradeEntity("六年级", "2"));
                break;
            case 3:
                //中学
                grades.add(new GradeEntity("初一", "2"));
                grades.add(new GradeEntity("初二", "2"));
                grades.add(new GradeEntity("初三", "2"));
                break;
        }
        classes.add(new ClassEntity("1班", "2"));
        classes.add(new ClassEntity("2班", "2"));
        classes.add(new ClassEntity("3班", "2"));
        classes.add(new ClassEntity("4班", "2"));
        classes.add(new ClassEntity("5班", "2"));
        // Both adapters get the true flag, the same one the search list passes for a first page,
        // so a reload after switching schools replaces the old rows.
        gradeAdapter.updateItems(grades, true);
        classAdapter.updateItems(classes, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_select_grades;
    }

    @OnClick({R.id.myy_header_back, R.id.myy_baby_school_switch, R.id.myy_header_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.myy_baby_school_switch:
                //转跳学校
                Bundle bundle = new Bundle();
                bundle.putInt("type", schoolType);
                openActivityForResult(bundle, SelectSchoolActivity.class, 100);
                break;
            case R.id.myy_header_right:
                // Saving is blocked while no class is chosen or typed.
                if (TextUtils.isEmpty(className)) {
                    ToastUtil.showShortToast("请输入自定义的班级");
                } else {
                    Intent intent = new Intent();
                    schoolInfo.setCode(className);
                    //年级存入message
                    schoolInfo.setMessage(gradeName);
                    //存年级的position
                    schoolInfo.setTimestamp(selectedGradePosition);
                    intent.putExtra("data", schoolInfo);
                    // The caller's index is echoed back so the caller can match the result to the
                    // item it opened this screen for.
                    intent.putExtra("index", itemIndex);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // A newly picked school resets the class to "1班", but the grade keeps its original
                // name, which may have no row in the new school's grade list.
                initialClassName = "1班";
                schoolInfo = (SchoolInfoEntity) data.getSerializableExtra("data");
                if (schoolInfo != null) {
                    //刷新列表
                    schoolType = Integer.valueOf(schoolInfo.getType());
                    loadGradesAndClasses();
                    gradeAdapter.selectByName(initialGradeName);
                    classAdapter.selectByName(initialClassName);
                    //学校切换
                    mSelectedTv.setText(schoolInfo.getName());
                } else {
                    //关闭页面并带数据返回
                    data.putExtra("index", itemIndex);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Cancelling the school list while no school is chosen closes this screen too, since
            // there is nothing to edit.
            if (schoolInfo == null) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back press reports cancel explicitly, the same as the header back button.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

}
