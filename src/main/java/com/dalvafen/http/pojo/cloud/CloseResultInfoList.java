/*
 * Server reply listing the channels whose cloud upload was switched off, with the error fields
 * from BaseInfo.
 */
package com.dalvafen.http.pojo.cloud;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

public class CloseResultInfoList extends BaseInfo {

    private List<CloseResultInfo> list;

    public List<CloseResultInfo> getList() {
        return list;
    }
}
