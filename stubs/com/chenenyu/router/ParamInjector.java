package com.chenenyu.router;

/**
 * Stand-in for com.chenenyu.router (not served): fills a target's @InjectParam fields. An
 * implementation is named after its target class with the suffix "$$Router$$ParamInjector".
 */
public interface ParamInjector {
    void inject(Object target);
}
