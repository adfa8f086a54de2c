// Stands in for Glide's obfuscated Target, the real Glide 3.7.0 Target under this name.
package com.bumptech.glide.f.b;

import com.bumptech.glide.request.target.Target;

public interface j<R> extends Target<R> {
}
