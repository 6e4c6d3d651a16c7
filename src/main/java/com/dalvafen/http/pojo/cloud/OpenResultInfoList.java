/*
 * Server reply listing the channels whose cloud upload was switched on, with BaseInfo's error
 * fields.
 */
package com.dalvafen.http.pojo.cloud;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

public class OpenResultInfoList extends BaseInfo {

    private List<OpenResultInfo> list;

    public List<OpenResultInfo> getList() {
        return list;
    }
}
