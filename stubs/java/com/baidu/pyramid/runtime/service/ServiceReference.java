package com.baidu.pyramid.runtime.service;

/**
 * Stand-in for the vendor pyramid runtime's service key: a service is named by a name space and a
 * name, and two references with the same pair name the same service.
 */
public class ServiceReference {
    private final String nameSpace;
    private final String name;

    public ServiceReference(String nameSpace, String name) {
        this.nameSpace = nameSpace;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServiceReference)) {
            return false;
        }
        ServiceReference other = (ServiceReference) o;
        return nameSpace.equals(other.nameSpace) && name.equals(other.name);
    }

    @Override
    public int hashCode() {
        return nameSpace.hashCode() * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return nameSpace + "/" + name;
    }
}
