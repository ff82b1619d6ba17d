/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the layout, binds views, and creates
 * and attaches the presenter; onViewCreated then calls initView. Each lifecycle callback emits its
 * FragmentEvent into a BehaviorSubject, which backs the three LifecycleProvider methods and
 * bindToLife. Presenter and view bindings belong to the view, not the fragment: they are released
 * in onDestroyView and rebuilt by the next onCreateView, so a fragment that gets its view again
 * has a fresh presenter.
 */
package com.raltenia.cakell.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Fragment 基类：加载布局、绑定控件、创建并关联 Presenter，然后调用 initView；
 * 同时提供 Fragment 生命周期（LifecycleProvider）
 */
public abstract class BaseFragment<P extends BaseContract.BasePresenter> extends Fragment
        implements BaseContract.BaseView, LifecycleProvider<FragmentEvent> {

    protected P mPresenter;
    protected Context mContext;
    private Unbinder unbinder;
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    protected abstract int getFragmentLayoutID();

    protected abstract void initView();

    protected abstract P initPresenter();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mContext is the host context received on attach, set before any other callback of this
        // class runs.
        mContext = context;
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getFragmentLayoutID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // CREATE_VIEW is emitted only after setup, so a stream bound from attachView sees CREATE
        // as the latest event and, under bindFragment's mapping, ends at DESTROY rather than
        // DESTROY_VIEW.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // End events go out before super, so bound streams stop before the framework's teardown.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // Detaching here mirrors the creation in onCreateView; the presenter's mView is null from
        // now on until a new view is created.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @NonNull
    @Override
    public Observable<FragmentEvent> lifecycle() {
        // hide() exposes the events without letting callers cast back to the subject and push
        // their own.
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindFragment ends a stream at the event that pairs with the latest one, e.g. a stream
        // bound after RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    protected void startActivity(Class<?> cls, boolean finishSelf) {
        startActivity(cls, null, finishSelf);
    }

    protected void startActivity(Class<?> cls, Bundle extras, boolean finishSelf) {
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        // Finishing is skipped when the fragment has no host activity.
        if (finishSelf && getActivity() != null) {
            getActivity().finish();
        }
    }
}
