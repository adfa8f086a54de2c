// Stands in for the block monitor's settings base class (BlockCanary-shaped, shrunk name b_2): plain.
package com.b.a.a;

public class b_2 {
}
