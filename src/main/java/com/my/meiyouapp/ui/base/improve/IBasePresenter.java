/*
 * Empty marker interface that bounds the presenter type of the view base classes.
 */
package com.my.meiyouapp.ui.base.improve;

public interface IBasePresenter {
}
