// Stand-in for the component library's factory: builds an instance from the component container.
package q7;

import y3.o_2;

public interface c {
    Object c(o_2 container);
}
