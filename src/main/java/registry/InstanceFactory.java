/*
 * Builds an instance, drawing what it needs from the container.
 */
package registry;

import container.InstanceContainer;

public interface InstanceFactory {
    Object create(InstanceContainer container);
}
