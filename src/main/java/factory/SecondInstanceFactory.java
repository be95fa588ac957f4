/*
 * Returns a new LocalisationService on every get call; the holder class keeps one shared factory.
 */
package factory;

import inject.InstanceProvider;

public final class SecondInstanceFactory implements InstanceProvider {

	public static final class SecondFactoryHolder {
		public static final SecondInstanceFactory INSTANCE = new SecondInstanceFactory();
	}

	@Override
	public final Object get() {
		return new LocalisationService();
	}
}
