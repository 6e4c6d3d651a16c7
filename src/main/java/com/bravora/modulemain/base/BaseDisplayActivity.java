package com.bravora.modulemain.base;

/**
 * The base of the older play screens. The settings screens check for it to know whether they
 * were opened from a play screen; the play screens of this program extend BasePlayActivityV2.
 */
public abstract class BaseDisplayActivity extends BaseActivity {
}
