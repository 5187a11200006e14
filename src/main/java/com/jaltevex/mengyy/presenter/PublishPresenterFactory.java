/*
 * Produces a new PublishActPresenter on each get(). The presenter is built with a
 * PublishActContract.View2 from the provider and then passed through the members injector. The
 * class name leaves out the Act of the presenter's name, and create simply calls the constructor.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.view.act_publish.PublishActContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PublishPresenterFactory implements Factory<PublishActPresenter> {
  private final MembersInjector<PublishActPresenter> membersInjector;
  private final Provider<PublishActContract.View2> provider;

  public PublishPresenterFactory(MembersInjector<PublishActPresenter> membersInjector, Provider<PublishActContract.View2> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override public PublishActPresenter get() {
    // provider.get() runs once per call, so each presenter gets whatever view the provider
    // supplies at that moment.
    return MembersInjectors.injectMembers(membersInjector, new PublishActPresenter(
        provider.get()
    ));
  }

  public static Factory<PublishActPresenter> create(MembersInjector<PublishActPresenter> membersInjector, Provider<PublishActContract.View2> provider) {
    return new PublishPresenterFactory(membersInjector, provider);
  }
}
