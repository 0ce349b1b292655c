// Stand-in for the component library's factory: builds an instance from the component container.
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
