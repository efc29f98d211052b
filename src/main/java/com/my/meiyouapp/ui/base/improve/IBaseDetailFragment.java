/*
 * Abstract fragment base for detail screens that adds nothing to IBaseFragment.
 */
package com.my.meiyouapp.ui.base.improve;

public abstract class IBaseDetailFragment<T extends IBasePresenter> extends IBaseFragment<T>
implements IBaseView<T>{
}
