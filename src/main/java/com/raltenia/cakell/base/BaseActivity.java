/*
 * Base for the app's screens. onCreate sets the layout, binds views, asks the subclass for a
 * presenter and attaches this activity to it, and only then calls initView, so initView can use
 * both views and presenter. Each lifecycle callback pushes its event into a BehaviorSubject that
 * bindToLife hands to RxLifecycle, letting request streams stop at the matching end event.
 * onDestroy reverses the setup by hiding the wait dialog, detaching the presenter and unbinding
 * views.
 */
package com.raltenia.cakell.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.raltenia.cakell.ui.dialog.YUWaitDialog;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Activity 基类：加载布局、绑定控件、创建并关联 Presenter，然后调用 initView
 */
public abstract class BaseActivity<P extends BaseContract.BasePresenter> extends AppCompatActivity implements BaseContract.BaseView {

    protected P mPresenter;
    protected Context mContext;
    private Unbinder unbinder;
    private YUWaitDialog waitDialog;
    /**
     * A BehaviorSubject replays the latest event to new subscribers, so RxLifecycle knows the
     * current state when a stream is bound partway through the activity's life.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    protected abstract int getActivityLayoutID();

    protected abstract void initView();

    protected abstract P initPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        mContext = this;
        setContentView(getActivityLayoutID());
        unbinder = ButterKnife.bind(this);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // End events are emitted before super is called, so bound streams are cut off before the
        // framework's own teardown runs.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // Closes a wait dialog that is still showing before the window goes away.
        hideLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    /**
     * @param finishSelf 跳转后是否关闭当前页面
     */
    protected void startActivity(Class<?> cls, boolean finishSelf) {
        startActivity(cls, null, finishSelf);
    }

    protected void startActivity(Class<?> cls, Bundle extras, boolean finishSelf) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        // finish() runs after startActivity, so the new screen is already launched when this one
        // closes.
        if (finishSelf) {
            finish();
        }
    }

    public void showLoading() {
        // The dialog is created once on first use and reused for later calls.
        if (waitDialog == null) {
            waitDialog = new YUWaitDialog(this);
        }
        // The dialog is shown only while the activity is not finishing, since a closing window
        // cannot host it.
        if (!isFinishing()) {
            waitDialog.show();
        }
    }

    public void hideLoading() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
}
