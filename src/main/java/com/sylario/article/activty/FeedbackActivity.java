/*
 * Collects free-text feedback on a single screen: ButterKnife binds the input and the top bar,
 * initViews sets the title and back button, and the submit click checks the text.
 */
package com.sylario.article.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylario.article.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.story.diaoqp.listener.R;

/**
 * 意见反馈：内容为空时提示，否则感谢后关闭页面。
 */
public class FeedbackActivity extends BaseActivity {
    /**
     * Bound fields must not be private, since ButterKnife assigns them directly.
     */
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("意见反馈");
        topbar.addLeftBackImageButton().setOnClickListener(view -> finish());
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        // Trimmed first, so input made only of spaces counts as empty.
        String content = etContent.getText().toString().trim();
        if (content.isEmpty()) {
            // The screen stays open so the user can enter text and submit again.
            showErrorTip(view, "请输入反馈内容");
            return;
        }
        Toast.makeText(this, "感谢您的反馈！", Toast.LENGTH_SHORT).show();
        finish();
    }
}
