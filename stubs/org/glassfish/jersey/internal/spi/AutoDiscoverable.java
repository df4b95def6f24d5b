// Stand-in for Jersey's AutoDiscoverable (org.glassfish.jersey.internal.spi), whose Jersey runtime the app does not
// carry: an empty marker, as fastjson's hook only implements it.
package org.glassfish.jersey.internal.spi;

public interface AutoDiscoverable {
}
