/*
 * Backs the chocolate card screen with four requests. It loads card data by item code, or by order
 * id, item code and type, and sends the card text in the same two ways. Each request calls the
 * RetrofitHelper server, composes RxSchedulers.applySchedulers and the view's bindToLife, then
 * subscribes with a success and an error consumer. Only results that pass
 * BaseResultUtils.isChecked reach the view. Rejected results and thrown errors go to
 * BaseResultUtils.showErrMsg.
 */
package com.raltenia.cakell.ui.activity.chocolatecard;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.ChocolateCardBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class ChocolatesCardPresenter extends BasePresenter<ChocolatesCardContract.View> implements ChocolatesCardContract.Presenter {


    @Override
    public void getChocoCardData(String itemcode) {
        // Item-only load, used when the activity has no order id.
        RetrofitHelper.getInstance().getServer()
                .getChocoCard(itemcode)
                .compose(RxSchedulers.<BaseResult<ChocolateCardBean>>applySchedulers())
                .compose(mView.<BaseResult<ChocolateCardBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<ChocolateCardBean>>() {
                    @Override
                    public void accept(BaseResult<ChocolateCardBean> baseResult) throws Exception {

                        // A rejected result skips showChocoCardData, so no text, hint or tags are
                        // set on the screen.
                        if (BaseResultUtils.isChecked(baseResult)) {

                            mView.showChocoCardData(baseResult);

                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No result exists on error, so showErrMsg is called with null.
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }


    @Override
    public void getChocoCardData(String orderId, String itemcode, String type) {
        // Order-based load: the activity passes its orderid extra, the item code and the pay type.
        RetrofitHelper.getInstance().getServer()
                .getChocoCard(orderId, itemcode, type)
                .compose(RxSchedulers.<BaseResult<ChocolateCardBean>>applySchedulers())
                .compose(mView.<BaseResult<ChocolateCardBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<ChocolateCardBean>>() {
                    @Override
                    public void accept(BaseResult<ChocolateCardBean> baseResult) throws Exception {

                        // Same check as in the item-only load; only the request differs.
                        if (BaseResultUtils.isChecked(baseResult)) {

                            mView.showChocoCardData(baseResult);

                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }


    @Override
    public void sendChocoCard(String itemcode, String type, String chocolateCard) {

        // Item-only send of the trimmed card text with the pay type, used when orderId is blank.
        RetrofitHelper.getInstance().getServer()
                .sendChocoCard(itemcode, type, chocolateCard)
                .compose(RxSchedulers.<BaseResult<BaseMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<BaseMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> beanBaseResult) throws Exception {

                        // A rejected send never calls showChocoCardSend, so the screen stays open.
                        if (BaseResultUtils.isChecked(beanBaseResult)) {

                            mView.showChocoCardSend(beanBaseResult);

                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }

    @Override
    public void sendChocoCard(String orderid, String itemcode, String type, String chocolateCard) {

        // The order-based send goes to setChocoCardChangeOrder rather than to the server's
        // sendChocoCard.
        RetrofitHelper.getInstance().getServer()
                .setChocoCardChangeOrder(orderid, itemcode, type, chocolateCard)
                .compose(RxSchedulers.<BaseResult<BaseMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<BaseMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> beanBaseResult) throws Exception {

                        // Passing results reach showChocoCardSend, which still closes the screen
                        // only for status "0".
                        if (BaseResultUtils.isChecked(beanBaseResult)) {

                            mView.showChocoCardSend(beanBaseResult);

                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same null call as the other error paths, and the view stays open with
                        // its text intact.
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }
}
