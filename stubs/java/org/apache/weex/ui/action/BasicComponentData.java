// Stand-in for Weex's component description (its place in the page), which the renderer hands a
// component's constructor; no renderer runs here, so it carries nothing.
package org.apache.weex.ui.action;

public class BasicComponentData {
}
