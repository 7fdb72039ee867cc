package com.talnemex.javabean;

/**
 * Data of api/user/info; auditFlag "2" means the shop is approved.
 */
public class CheckStautsData {

    private String auditFlag;

    public String getAuditFlag() {
        return auditFlag;
    }
}
