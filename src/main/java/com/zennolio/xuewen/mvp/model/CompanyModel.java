/*
 * Empty model for the company contract; it adds no members of its own.
 */
package com.zennolio.xuewen.mvp.model;

import com.zennolio.xuewen.mvp.contract.CompanyContract;

public class CompanyModel implements CompanyContract.Model {
}
