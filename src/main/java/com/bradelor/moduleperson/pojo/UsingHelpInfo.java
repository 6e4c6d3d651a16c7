package com.bradelor.moduleperson.pojo;

/**
 * An entry of the user help list (UsingHelpRecycleAdapter).
 */
public class UsingHelpInfo {
}
