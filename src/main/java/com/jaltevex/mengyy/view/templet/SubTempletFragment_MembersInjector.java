/*
 * Fills SubTempletFragment's presenter field from a provider. The static create method and the
 * constructor both build an injector around the same provider, and injectMembers does the
 * assignment.
 */
package com.jaltevex.mengyy.view.templet;

import com.jaltevex.mengyy.presenter.SubTempletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubTempletFragment_MembersInjector implements MembersInjector<SubTempletFragment> {
	private final Provider<SubTempletPresenter> presenterProvider;

	public SubTempletFragment_MembersInjector(Provider<SubTempletPresenter> presenterProvider) {
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<SubTempletFragment> create(Provider<SubTempletPresenter> presenterProvider) {
		return new SubTempletFragment_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(SubTempletFragment instance) {
		// Null input is rejected with a NullPointerException instead of being ignored.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Each call takes a value from the provider, so whether fragments share a presenter
		// depends on that provider.
		instance.presenter = presenterProvider.get();
	}
}
