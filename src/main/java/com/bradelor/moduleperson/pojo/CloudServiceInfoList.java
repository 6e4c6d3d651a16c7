package com.bradelor.moduleperson.pojo;

import java.util.List;

/**
 * The cloud server's answer to the package list request.
 */
public class CloudServiceInfoList {

    private int count;
    private List<CloudServiceInfo> list;

    public int getCount() {
        return count;
    }

    public List<CloudServiceInfo> getList() {
        return list;
    }
}
