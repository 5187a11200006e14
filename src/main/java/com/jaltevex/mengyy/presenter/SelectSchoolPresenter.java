/*
 * Loads schools that match values supplied by the view and shows the list. loadData reads the
 * page, header title, city and type from the view when it is called, then queries
 * SchoolSearchRepository with this presenter as the callback. Results and errors return through
 * onSuccess and onError to the view.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.SchoolSearchRepository;
import com.jaltevex.mengyy.module.bean.SchoolInfoEntity;
import com.jaltevex.mengyy.view.shcool.SchoolContract;
import com.jaltevex.mengyy.view.shcool.SelectSchoolActivity;

import java.util.List;

import javax.inject.Inject;

public class SelectSchoolPresenter extends BaseActivityPresenter<SelectSchoolActivity>
        implements SchoolContract.LoadCallback {

    private SchoolContract.SchoolView view;
    private SchoolContract.SchoolModel model;

    @Inject
    public SelectSchoolPresenter(SchoolContract.SchoolView view) {
        this.view = view;
        model = new SchoolSearchRepository();
    }

    public void loadData() {
        // getHeaderTitle supplies the second argument to loadSchools. No page counter lives here,
        // so the view's getPage alone decides which page loads.
        model.loadSchools(view.getPage(), view.getHeaderTitle(), view.getCity3(), view.getType(), this);
    }

    @Override
    public void onSuccess(List<SchoolInfoEntity> data) {
        view.showSchools(data);
    }

    @Override
    public void onError(String msg) {
        view.showError(msg);
    }

}
