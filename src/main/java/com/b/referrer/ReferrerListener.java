/*
 * Result callbacks for ReferrerFetcher.fetch: either the referrer details or an error.
 */
package com.b.referrer;

public interface ReferrerListener {
	void onError();
	void onReferrer(ReferrerData referrerDetails);
}
