/*
 * Drives the payment screen. Each request builds a request bean, signs it, sends it through
 * DataManager with the schedulers from TransformUtils, and passes the subscription to
 * addSubscribe. Replies flow back to the view: order data goes to the matching requestPay
 * overload, the balance to showRest, the status to showPayStatus and the pay methods to
 * showPayMethod. Balance, status and pay-method replies are shown only when checkSign passes. The
 * WeChat branch of requestOrder reads the pay method back from the view, so the view must already
 * hold a non-null one. A single counter, retryTime, limits timeout retries of the status query.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userpay;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.AliResponseBean;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.MiniWxResponseBean;
import com.talsaren.zhenhaowan.bean.PayMethodBean;
import com.talsaren.zhenhaowan.bean.PayMethodRequestBean;
import com.talsaren.zhenhaowan.bean.PayRequestBean;
import com.talsaren.zhenhaowan.bean.WechatResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

public class UserPayPresenter extends RxPresenter<UserPayContract.View>
    implements UserPayContract.Presenter {
  @NonNull
  private final DataManager mDataManager;

  /**
   * Counts timeout retries of the status query. After construction it returns to zero only when
   * the retry limit is reached.
   */
  private int retryTime;

  @Inject
  public UserPayPresenter(@NonNull DataManager dataManager) {
    // Guava's checkNotNull throws NullPointerException on a null DataManager, so the presenter
    // never exists without one.
    mDataManager = Preconditions.checkNotNull(dataManager);
    retryTime = 0;
  }

  @Override
  public void requestOrder(final int pos, Double money) {
    PayRequestBean request = new PayRequestBean();
    switch (pos) {
      case 1: //支付宝
        request.setPlatform("alipay");
        request.setAmount(money.toString());
        request.sign();
        addSubscribe(
            mDataManager
                .requestAlipayOrder(request)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(
                    new CommonSubscriber<BaseResponseBean<AliResponseBean>>(this) {
                      @Override
                      protected void onSuccess(BaseResponseBean<AliResponseBean> bean) {
                        mView.requestPay(bean.getData());
                      }

                      // requestComplete is called on both completion and error, so the view is
                      // told once the order call has ended either way.
                      @Override
                      public void onComplete() {
                        super.onComplete();
                        mView.requestComplete();
                      }

                      // A failed Alipay order also returns the view to its main state through
                      // stateMainView; the WeChat branches below call only requestComplete.
                      @Override
                      public void onError(Throwable e) {
                        super.onError(e);
                        mView.requestComplete();
                        mView.stateMainView();
                      }
                    })
        );
        break;
      case 2: //微信
        // The route comes from the wechat value of the view's pay method. null shows an error and
        // sends no request, "wxpay" uses requestWechatOrder, "miniwxpay" uses requestMiniWXOrder,
        // and any other value sends nothing.
        if(mView.getPayMethod().getWechat() == null){
          mView.showNetworkError("不支持微信支付");
        }else if(mView.getPayMethod().getWechat().equals("wxpay")){
          request.setPlatform("wxpay");
          request.setAmount(money.toString());
          request.sign();
          LogUtils.e("--------------------微信请求订单。。。。。"+money);
          addSubscribe(
                  mDataManager
                          .requestWechatOrder(request)
                          .compose(TransformUtils.rxSchedulerHelper())
                          .subscribeWith(
                                  new CommonSubscriber<BaseResponseBean<WechatResponseBean>>(this) {
                                    @Override
                                    protected void onSuccess(BaseResponseBean<WechatResponseBean> bean) {
                                      mView.requestPay(bean.getData());
                                    }

                                    @Override
                                    public void onComplete() {
                                      mView.requestComplete();
                                      super.onComplete();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                      super.onError(e);
                                      mView.requestComplete();
                                    }
                                  })
          );
        }else if(mView.getPayMethod().getWechat().equals("miniwxpay")){
          request.setPlatform("miniwxpay");
          request.setAmount(money.toString());
          request.sign();
          LogUtils.e("--------------------微信请求订单。。。。。"+money);
          addSubscribe(
                  mDataManager
                          .requestMiniWXOrder(request)
                          .compose(TransformUtils.rxSchedulerHelper())
                          .subscribeWith(
                                  new CommonSubscriber<BaseResponseBean<MiniWxResponseBean>>(this) {
                                    @Override
                                    protected void onSuccess(BaseResponseBean<MiniWxResponseBean> bean) {
                                      mView.requestPay(bean.getData());
                                    }

                                    @Override
                                    public void onComplete() {
                                      mView.requestComplete();
                                      super.onComplete();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                      super.onError(e);
                                      mView.requestComplete();
                                    }
                                  })
          );
        }
        break;
    }
  }

  @Override
  public void requestAccountRest() {
    BaseRequestBean baseRequestBean = new BaseRequestBean();
    baseRequestBean.sign();
    addSubscribe(
        mDataManager
            .requestAccountRest(baseRequestBean)
            .compose(TransformUtils.rxSchedulerHelper())
            .subscribeWith(
                new CommonSubscriber<BaseResponseBean<InfoResponseBean>>(this) {
                  @Override
                  protected void onSuccess(BaseResponseBean<InfoResponseBean> bean) {
                    if (bean.checkSign()) {
                      mView.showRest(bean.getData());
                    } else {
                      mView.showNetworkError(App.CONTEXT.getString(R.string.msg_network_request_error));
                    }
                  }
                })
    );
  }

  @Override
  public void requestPayStatus(String orderSn) {
    StatusRequestBean statusRequestBean = new StatusRequestBean();
    statusRequestBean.setOrderSn(orderSn);
    statusRequestBean.sign();
    addSubscribe(
        mDataManager
            .requestAlipayStatus(statusRequestBean)
            .compose(TransformUtils.rxSchedulerHelper())
            .subscribeWith(
                new CommonSubscriber<BaseResponseBean<StatusResponseBean>>(this) {
                  @Override
                  protected void onSuccess(BaseResponseBean<StatusResponseBean> bean) {
                    if (bean.checkSign()) {
                      mView.showPayStatus(bean.getData());
                    } else {
                      mView.showNetworkError(App.CONTEXT.getString(R.string.msg_network_request_error));
                    }
                  }

                  @Override
                  public void onError(Throwable e) {
                    // With retryTime at 0, 1, 2 or 3, a timeout resends the query and adds one.
                    // When it reaches 4, the next timeout resets it to 0 and shows the timeout
                    // messages instead. The resend takes the order number from the view's
                    // getmOrderSn, not from the orderSn argument.
                    if (e instanceof SocketTimeoutException) {
                      // retry on timeout up to four times before giving up
                      if (retryTime < 4) {
                        requestPayStatus(mView.getmOrderSn());
                        mView.showErrMsg(App.CONTEXT.getString(R.string.request_outtime_retry));
                        retryTime += 1;
                      } else {
                        retryTime = 0;
                        mView.showErrMsg(App.CONTEXT.getString(R.string.request_outtime));
                        mView.showPayStatusStr(App.CONTEXT.getString(R.string.tips_request_outtime));
                      }
                    } else {
                      // Only non-timeout errors reach the superclass handler; timeouts skip it
                      // entirely.
                      super.onError(e);
                      mView.stateMainView();
                    }
                  }

                  @Override
                  protected boolean onFailure(int code, String msg) {
                    mView.showPayStatusStr(App.CONTEXT.getString(R.string.network_exception));
                    return true;
                  }
                })
    );
  }

  @Override
  public void getPayMethod() {
    PayMethodRequestBean payMethodRequestBean = new PayMethodRequestBean();
    payMethodRequestBean.setNum(AppUtils.getAppVersionCode());
    payMethodRequestBean.setPayModule("ptb ");
    payMethodRequestBean.sign();
    addSubscribe(
            mDataManager
                    .requestPayMethod(payMethodRequestBean)
                    .compose(TransformUtils.rxSchedulerHelper())
                    .subscribeWith(
                            new CommonSubscriber<BaseResponseBean<PayMethodBean>>(this) {
                              @Override
                              protected void onSuccess(BaseResponseBean<PayMethodBean> bean) {
                                if (bean.checkSign()) {
                                  mView.showPayMethod(bean.getData());
                                } else {
                                  mView.showNetworkError(App.CONTEXT.getString(R.string.msg_network_request_error));
                                }
                              }

                              @Override
                              protected boolean onFailure(int pCode, String pMsg) {

                                // Code 412 still gives the view a freshly constructed
                                // PayMethodBean with no fields set, so showPayMethod runs even on
                                // this failure. Every failure, 412 included, is then passed to the
                                // superclass handler.
                                if (pCode == 412) {
                                  PayMethodBean payMethodBean = new PayMethodBean();
                                  mView.showPayMethod(payMethodBean);
                                }

                                return super.onFailure(pCode, pMsg);

                              }
                            })
    );
  }

  /**
   * =====================================响应类=====================================
   */
  public static class InfoResponseBean {

    /**
     * The amount and username are kept as strings and handed unchanged to the view through
     * showRest.
     */
    private String amount;
    private String username;

    public String getAmount() {
      return amount;
    }

    public void setAmount(String amount) {
      this.amount = amount;
    }

    public String getUsername() {
      return username;
    }

    public void setUsername(String username) {
      this.username = username;
    }
  }

  /**
   * The whole bean is passed to showPayStatus; nothing here reads the status value.
   */
  public static class StatusResponseBean {
    private String amount;
    private int status;

    public String getAmount() {
      return amount;
    }

    public void setAmount(String amount) {
      this.amount = amount;
    }

    public int getStatus() {
      return status;
    }

    public void setStatus(int status) {
      this.status = status;
    }
  }

  /**
   * Adds the order number to whatever BaseRequestBean carries; requestPayStatus fills it and signs
   * it before sending.
   */
  public static class StatusRequestBean extends BaseRequestBean {
    private String orderSn;

    public String getOrderSn() {
      return orderSn;
    }

    public void setOrderSn(String orderSn) {
      this.orderSn = orderSn;
    }
  }

  /**
   * Same shape as StatusRequestBean; requestPayStatus builds StatusRequestBean, not this one.
   */
  public static class RequestStatusBean extends BaseRequestBean {
    private String orderSn;

    public String getOrderSn() {
      return orderSn;
    }

    public void setOrderSn(String orderSn) {
      this.orderSn = orderSn;
    }
  }
  /**
   * Holds one record with an integer amount and a double realAmount side by side. Its fields are
   * package-private, so classes in this package can set them without the setters.
   */
  public static class UserPayList{
    int amount;
    String createTime;
    int id;
    String name;
    double realAmount;
    public double getRealAmount() {
      return realAmount;
    }

    public void setRealAmount(double mRealAmount) {
      this.realAmount = mRealAmount;
    }
    public int getId() {
      return id;
    }

    public void setId(int mId) {
      this.id = mId;
    }

    public String getName() {
      return name;
    }

    public void setName(String mName) {
      this.name = mName;
    }

    public int getAmount() {
      return amount;
    }

    public void setAmount(int mAmount) {
      this.amount = mAmount;
    }

    public String getCreateTime() {
      return createTime;
    }

    public void setCreateTime(String mCreateTime) {
      this.createTime = mCreateTime;
    }

  }

}
