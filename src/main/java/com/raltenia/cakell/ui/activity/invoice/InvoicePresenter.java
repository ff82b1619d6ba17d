/*
 * Runs the invoice screen's three server requests: loading the saved invoice, sending invoice
 * details, and sending them with an extra needFP flag through another endpoint. Each call composes
 * the request with RxSchedulers.applySchedulers() and the view's bindToLife(), then passes a
 * response to a view method only when BaseResultUtils.isChecked accepts it; otherwise showErrMsg
 * reports it. mView is dereferenced while each chain is built, so the view must be attached first.
 */
package com.raltenia.cakell.ui.activity.invoice;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.InvoiceBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class InvoicePresenter extends BasePresenter<InvoiceContract.View> implements InvoiceContract.Presenter{
	@Override
	public void getInvoice() {
		RetrofitHelper.getInstance().getServer().getInvoice()
				.compose(RxSchedulers.applySchedulers())
				.compose(mView.bindToLife())
				.subscribe(new Consumer<BaseResult<InvoiceBean>>() {
					@Override 
					public void accept(BaseResult<InvoiceBean> beanBaseResult) throws Exception {
						// The view's showInvoice still applies its own data-status check, so a
						// reply that passes here may fill nothing.
						if (BaseResultUtils.isChecked(beanBaseResult)) {
							mView.showInvoice(beanBaseResult);
						} else {
							BaseResultUtils.showErrMsg(beanBaseResult);
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
					}
				});
	}

	@Override
	public void sendInvoice(String head, String type, String taxno, String tel, String email) {
		// Arguments are forwarded unchanged; the activity fills them in canSubmit, so this call
		// relies on that validation having run.
		RetrofitHelper.getInstance().getServer().sendInvoice(head, type, taxno, tel, email)
				.compose(RxSchedulers.applySchedulers())
				.compose(mView.bindToLife())
				.subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
					@Override
					public void accept(BaseResult<BaseMessageBean> beanBaseResult) throws Exception {
						if (BaseResultUtils.isChecked(beanBaseResult)) {
							mView.showSendInvoice(beanBaseResult);
						} else {
							BaseResultUtils.showErrMsg(beanBaseResult);
						}
					}
				}, new Consumer<Throwable>() {
					@Override 
					public void accept(Throwable throwable) throws Exception {
					}
				});
	}

	@Override
	public void sendInvoiceNeed(String head, String type, String taxno, String tel, String email, String needFP) {
		// Works like sendInvoice with needFP appended, through the setInvoiceNeed endpoint.
		RetrofitHelper.getInstance().getServer().setInvoiceNeed(head, type, taxno, tel, email, needFP)
				.compose(RxSchedulers.applySchedulers())
				.compose(mView.bindToLife())
				.subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
					@Override
					public void accept(BaseResult<BaseMessageBean> beanBaseResult) throws Exception {
						if (BaseResultUtils.isChecked(beanBaseResult)) {
							mView.showSendInvoice(beanBaseResult);
						} else {
							BaseResultUtils.showErrMsg(beanBaseResult);
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
					}
				});
	}
}
