package com.bellalia.community;

/**
 *  Base View for MVP
 */
public interface BaseView<T> {

    /**
     * 设置presenter，将presenter的实现类注入到View中
     *
     * @param presenter
     */
    void setPresenter(T presenter);

	/**
	 * 显示加载框
	 */
	void showLoadingDialog();

	/**
	 * 隐藏加载框
	 */
	void hideLoadingDialog();
}
