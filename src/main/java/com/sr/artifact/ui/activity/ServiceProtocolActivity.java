/*
 * Specialises AgreementActivity with both hooks read from the launching intent, so either returns
 * null when its extra is missing.
 */
package com.sr.artifact.ui.activity;

/**
 * 会员服务协议：额外参数 "txtTitle" 为标题，"protocol" 为配置键。
 */
public class ServiceProtocolActivity extends AgreementActivity {

    @Override
    protected String getPageTitle() {
        return getIntent().getStringExtra("txtTitle");
    }

    @Override
    protected String getKeyword() {
        return getIntent().getStringExtra("protocol");
    }
}
