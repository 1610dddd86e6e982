package com.bellalia.openbridges.entity;

import java.io.Serializable;

/**
 * The user's point balances.
 */
public class BalanceModel implements Serializable {
    /** personal points */
    public String leftPoint;
    /** company points */
    public String leftCompanyPoint;
}
