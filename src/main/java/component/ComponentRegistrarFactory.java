/*
 * Supplies two shared ComponentFactory instances for Firebase component registration. Each passes
 * the container it receives to one registrar's static a method. The type field is fixed at
 * construction and selects the registrar.
 */
package component;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class ComponentRegistrarFactory implements ComponentFactory {
	public final static ComponentRegistrarFactory ABT_REGISTRAR_FACTORY;
	public final static ComponentRegistrarFactory REMOTE_CONFIG_REGISTRAR_FACTORY;
	// 0 creates the ABT component, anything else the Remote Config one.
	public final int type;

	static {
		// Built once at class load: type 0 gives the ABT factory and type 1 the Remote Config
		// factory.
		ComponentRegistrarFactory componentRegistrarFactory = new ComponentRegistrarFactory(0);
		ABT_REGISTRAR_FACTORY = componentRegistrarFactory;
		ComponentRegistrarFactory componentRegistrarFactory2 = new ComponentRegistrarFactory(1);
		REMOTE_CONFIG_REGISTRAR_FACTORY = componentRegistrarFactory2;
	}
	public ComponentRegistrarFactory(int i) {
		this.type = i;
	}

	@Override
	public final Object create(ComponentContainer componentContainer) {
		switch (this.type) {
			case 0:
				return AbtRegistrar.a(componentContainer);
			default:
				// Any type other than 0, not just 1, reaches Remote Config.
				return RemoteConfigRegistrar.a(componentContainer);
		}
	}
}
