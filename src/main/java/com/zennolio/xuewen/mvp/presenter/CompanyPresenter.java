/*
 * Implements the company contract's presenter while adding no members of its own.
 */
package com.zennolio.xuewen.mvp.presenter;

import com.zennolio.xuewen.mvp.contract.CompanyContract;

public class CompanyPresenter implements CompanyContract.Presenter {
}
