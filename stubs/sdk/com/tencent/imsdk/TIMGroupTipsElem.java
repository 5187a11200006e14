// Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk), which no registry serves and whose chat server
// cannot be reached here: a group tips element (e.g. members joined). The chat server makes these; here a
// test or the backend stand-in builds one and passes it to TIMManager.deliverIncoming.
package com.tencent.imsdk;

import java.util.Map;

public class TIMGroupTipsElem extends TIMElem {
    /**
     * Values typed Object here; the SDK maps identifiers to TIMGroupMemberInfo.
     */
    private final Map<String, Object> changedGroupMemberInfo;

    /** @param changedGroupMemberInfo user identifier of each changed member -> its member info */
    public TIMGroupTipsElem(Map<String, Object> changedGroupMemberInfo) {
        this.changedGroupMemberInfo = changedGroupMemberInfo;
    }

    public Map<String, Object> getChangedGroupMemberInfo() {
        return changedGroupMemberInfo;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupTips;
    }
}
