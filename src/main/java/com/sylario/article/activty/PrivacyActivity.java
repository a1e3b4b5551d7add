/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" extra.
 * Each loader asks the server for the page path for its own key and channel. It loads the remote
 * page on code 200 and a bundled asset page on any other code or on error. A progress dialog
 * covers the request, and when any page finishes loading, two script functions are called with the
 * company and app names.
 */
package com.sylario.article.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.sylario.article.base.BaseActivity;
import com.sylario.article.entity.ApiConfig;
import com.sylario.article.entity.ChannelIdConfig;
import com.sylario.article.entity.PolicyInfoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;
import com.story.diaoqp.listener.R;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    
    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }
    
    /**
     * Requests the privacy page for the app's key; results arrive on the main thread, tied to this
     * activity's lifecycle.
     */
    private void loadPrivacyPolicy() {
        showProgress("加载中...");
        RxHttp.postForm("api/getPolicyInfo")
                .add("umengid", "com.story.diaoqp.listener")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        if (policyInfoModel.getCode() == 200) {
                            // The full address is the base URL with the returned page path
                            // appended.
                            webView.loadUrl(ApiConfig.baseUrl + policyInfoModel.getObj().getPageUrl());
                            return;
                        }
                        // Any code other than 200 falls back to the bundled privacy page.
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                    
                    // Dismisses the dialog after onNext has already started the page load. onError
                    // dismisses it itself, because onComplete is not called after an error.
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissProgressDialog();
                    }
                    
                    @Override
                    public void onError(Throwable th) {
                        System.out.println("onError: " + th.getMessage());
                        dismissProgressDialog();
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });
    }
    
    /**
     * Same flow as loadPrivacyPolicy, but with the agreement key and the bundled agreement page as
     * the fallback.
     */
    private void loadUserAgreement() {
        showProgress("加载中...");
        RxHttp.postForm("api/getPolicyInfo")
                .add("umengid", "com.story.diaoqp.listener.UserRule")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        if (policyInfoModel.getCode() == 200) {
                            webView.loadUrl(ApiConfig.baseUrl + policyInfoModel.getObj().getPageUrl());
                            return;
                        }
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }
                    
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissProgressDialog();
                    }
                    
                    @Override
                    public void onError(Throwable th) {
                        System.out.println("onError: " + th.getMessage());
                        dismissProgressDialog();
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }
                });
    }
    
    private void onBackClick(View view) {
        finish();
    }
    
    /**
     * Type 0 opens the privacy policy; any other value opens the user agreement.
     */
    public static void start(Context context, int i) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", i);
        context.startActivity(intent);
    }
    
    @Override
    protected void initViews() {
        final int intExtra = getIntent().getIntExtra("type", 0);
        // JavaScript must be enabled for the evaluateJavascript calls made when a page finishes.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView2, String str) {
                // Calls setCompany and textModify on every finished page, remote or bundled,
                // passing the names from string resources; the results are discarded.
                super.onPageFinished(webView2, str);
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", x -> {
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", x -> {
                });
            }
        });
        // A missing extra defaults to 0, which shows the privacy policy.
        if (intExtra == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
            
        }
        topBar.addLeftBackImageButton().setOnClickListener(view ->
                onBackClick(view));
    }
}
