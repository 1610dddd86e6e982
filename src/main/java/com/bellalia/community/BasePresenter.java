package com.bellalia.community;

/**
 * Base Presenter for MVP
 */
public interface BasePresenter {

	/**
	 * 初始化
	 */
	void start();
}
