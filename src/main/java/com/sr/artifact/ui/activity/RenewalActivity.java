/*
 * Specialises AgreementActivity with a constant page title and a key read from the launching
 * intent; getKeyword returns null when that extra is absent.
 */
package com.sr.artifact.ui.activity;

/**
 * 会员自动续费协议：额外参数 "agreement" 为配置键。
 */
public class RenewalActivity extends AgreementActivity {

    @Override
    protected String getPageTitle() {
        return "会员自动续费协议";
    }

    @Override
    protected String getKeyword() {
        return getIntent().getStringExtra("agreement");
    }
}
