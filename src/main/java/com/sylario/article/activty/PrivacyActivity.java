package com.sylario.article.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.sylario.article.base.BaseActivity;
import com.sylario.article.entity.ChannelIdConfig;
import com.sylario.article.entity.PolicyInfoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;
import com.story.diaoqp.listener.R;

import k.f.i.r;
import k.f.i.t;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    
    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }
    
    private void loadPrivacyPolicy() {
        showProgress("加载中...");
        r build = r.q("api/getPolicyInfo");
        build.g("umengid", "com.story.diaoqp.listener");
        ((t) build).g("channelId", ChannelIdConfig.getValue());
        ((f_2) ((t) build).b(PolicyInfoModel.class).g(h_2.c(this)))
                .c(new h.a.a.g.a<PolicyInfoModel>() {
                    @Override
                    public void d(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        if (policyInfoModel.getCode() == 200) {
                            webView.loadUrl("http://203.0.113.10/m/" + policyInfoModel.getObj().getPageUrl());
                            return;
                        }
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                    
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissProgressDialog();
                    }
                    
                    @Override
                    public void onError(Throwable th) {
                        System.out.println("onError: " + th.getMessage());
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });
    }
    
    private void loadUserAgreement() {
        showProgress("加载中...");
        r build = r.q("api/getPolicyInfo");
        build.g("umengid", "com.story.diaoqp.listener.UserRule");
        ((t) build).g("channelId", ChannelIdConfig.getValue());
        ((f_2) ((t) build).b(PolicyInfoModel.class).g(h_2.c(this)))
                .c(new h.a.a.g.a<PolicyInfoModel>() {
                    @Override
                    public void d(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        if (policyInfoModel.getCode() == 200) {
                            webView.loadUrl("http://203.0.113.10/m/" + policyInfoModel.getObj().getPageUrl());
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
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }
                });
    }
    
    private void onBackClick(View view) {
        finish();
    }
    
    public static void start(Context context, int i) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", i);
        context.startActivity(intent);
    }
    
    @Override
    protected void initViews() {
        final int intExtra = getIntent().getIntExtra("type", 0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView2, String str) {
                super.onPageFinished(webView2, str);
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", x -> {
                });
                webView.evaluateJavascript("textModify('" + getString(org.litepal.R.string.app_name) + "')", x -> {
                });
            }
        });
        if (intExtra == 0) {
            topBar.s("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.s("用户协议");
            loadUserAgreement();
            
        }
        topBar.o().setOnClickListener(view ->
                onBackClick(view));
    }
}
