package com.bravora.commonutils.odm;

/**
 * General ODM feature switches.
 */
public class JAGeneral {

    private boolean supportHomeSet;

    /**
     * Whether cameras offer the home/away mode row.
     */
    public boolean isSupportHomeSet() {
        return supportHomeSet;
    }
}
