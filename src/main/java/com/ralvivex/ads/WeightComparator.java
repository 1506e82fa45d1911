/*
 * Orders ad objects by weight, highest first, with one comparator covering several shapes chosen
 * by type. Types 0, 2, 4 and 6 compare map entries by the weight of the first ad in each entry's
 * list. Types 1, 3 and 5 and every other value compare single ad objects. Weights pass through
 * AdUtil.parseLongSafe before comparing. Null objects, or null or empty lists, make a pair compare
 * as equal.
 */
package com.ralvivex.ads;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class WeightComparator implements Comparator<Object> {

    /**
     * Branch selector: 0 feed-ad entries, 1 reward-video ads, 2 reward-video entries, 3 feed ads,
     * 4 interstitial entries, 5 interstitial ads, 6 AdResult entries, and any other value single
     * AdResult objects. Elements must be of the matching class, or the casts in compare throw
     * ClassCastException.
     */
    public final int type;

    public WeightComparator(int type) {

        this.type = type;
    }

    @Override
    public int compare(Object obj1, Object obj2) {

        // In the single-ad branches, value1 takes the second object's weight and value2 the
        // first's, which reverses the natural order into descending.
        long value1;
        long value2;
        switch (type) {
            case 0:
                // These generic casts are unchecked. A wrong list element type only fails later,
                // when getWeight is called on it.
                Map.Entry<String, List<MMFeedAd>> entry1 =
                        (Map.Entry<String, List<MMFeedAd>>) obj1;
                Map.Entry<String, List<MMFeedAd>> entry2 =
                        (Map.Entry<String, List<MMFeedAd>>) obj2;
                // All guards must hold; otherwise the pair ties at 0. Example: first-ad weights 5
                // for entry1 and 9 for entry2 give Long.compare(9, 5) = 1, so entry2 sorts before
                // entry1.
                return entry1 != null && entry2 != null
                        && entry1.getValue() != null && entry1.getValue().size() > 0
                        && entry2.getValue() != null && entry2.getValue().size() > 0
                        && entry1.getValue().get(0) != null
                        && entry2.getValue().get(0) != null
                            ? Long.compare(AdUtil.parseLongSafe(
                                entry2.getValue().get(0).getWeight()),
                                AdUtil.parseLongSafe(entry1.getValue().get(0).getWeight()))
                            : 0;
            case 1:
                MMRewardVideoAd mmRewardVideoAd1 = (MMRewardVideoAd) obj1;
                MMRewardVideoAd mmRewardVideoAd2 = (MMRewardVideoAd) obj2;
                // If either ad is null, both values stay 0 and the ads tie. Example: weights 3 for
                // ad1 and 7 for ad2 give Long.compare(7, 3) = 1, placing ad2 first.
                value1 = mmRewardVideoAd1 != null && mmRewardVideoAd2 != null
                        ? AdUtil.parseLongSafe(mmRewardVideoAd2.getWeight())
                        : 0;
                value2 = mmRewardVideoAd1 != null && mmRewardVideoAd2 != null
                        ? AdUtil.parseLongSafe(mmRewardVideoAd1.getWeight())
                        : 0;
                return Long.compare(value1, value2);
            case 2:
                Map.Entry<String, List<MMRewardVideoAd>> entry3 =
                        (Map.Entry<String, List<MMRewardVideoAd>>) obj1;
                Map.Entry<String, List<MMRewardVideoAd>> entry4 =
                        (Map.Entry<String, List<MMRewardVideoAd>>) obj2;
                // Same rule as type 0, for reward-video lists. Only index 0 of each list is read,
                // so the other ads in a list never affect the order.
                return entry3 != null && entry4 != null
                        && entry3.getValue() != null && entry3.getValue().size() > 0
                        && entry4.getValue() != null && entry4.getValue().size() > 0
                        && entry3.getValue().get(0) != null
                        && entry4.getValue().get(0) != null
                            ? Long.compare(AdUtil.parseLongSafe(
                                entry4.getValue().get(0).getWeight()),
                                AdUtil.parseLongSafe(entry3.getValue().get(0).getWeight()))
                            : 0;
            case 3:
                MMFeedAd mmFeedAd1 = (MMFeedAd) obj1;
                MMFeedAd mmFeedAd2 = (MMFeedAd) obj2;
                // Mirrors type 1 for single feed ads, including the tie at 0 when either side is
                // null.
                value1 = mmFeedAd1 != null && mmFeedAd2 != null
                        ? AdUtil.parseLongSafe(mmFeedAd2.getWeight())
                        : 0;
                value2 = mmFeedAd1 != null && mmFeedAd2 != null
                        ? AdUtil.parseLongSafe(mmFeedAd1.getWeight())
                        : 0;
                return Long.compare(value1, value2);
            case 4:
                Map.Entry<String, List<MMFullScreenInterstitialAd>> entry5 =
                        (Map.Entry<String, List<MMFullScreenInterstitialAd>>) obj1;
                Map.Entry<String, List<MMFullScreenInterstitialAd>> entry6 =
                        (Map.Entry<String, List<MMFullScreenInterstitialAd>>) obj2;
                // Same first-ad rule as type 0, applied to full-screen interstitial lists.
                return entry5 != null && entry6 != null
                        && entry5.getValue() != null && entry5.getValue().size() > 0
                        && entry6.getValue() != null && entry6.getValue().size() > 0
                        && entry5.getValue().get(0) != null
                        && entry6.getValue().get(0) != null
                            ? Long.compare(AdUtil.parseLongSafe(
                                entry6.getValue().get(0).getWeight()),
                                AdUtil.parseLongSafe(entry5.getValue().get(0).getWeight()))
                            : 0;
            case 5:
                MMFullScreenInterstitialAd mmInterstitialAd1 =
                        (MMFullScreenInterstitialAd) obj1;
                MMFullScreenInterstitialAd mmInterstitialAd2 =
                        (MMFullScreenInterstitialAd) obj2;
                // Mirrors type 1 for single full-screen interstitial ads.
                value1 = mmInterstitialAd1 != null && mmInterstitialAd2 != null
                        ? AdUtil.parseLongSafe(mmInterstitialAd2.getWeight())
                        : 0;
                value2 = mmInterstitialAd1 != null && mmInterstitialAd2 != null
                        ? AdUtil.parseLongSafe(mmInterstitialAd1.getWeight())
                        : 0;
                return Long.compare(value1, value2);
            case 6:
                Map.Entry<String, List<AdResult>> entry7 =
                        (Map.Entry<String, List<AdResult>>) obj1;
                Map.Entry<String, List<AdResult>> entry8 =
                        (Map.Entry<String, List<AdResult>>) obj2;
                // AdResult entries are ranked by getFirstWeight rather than getWeight, with the
                // same guards and reversed order as type 0.
                return entry7 != null && entry8 != null
                        && entry7.getValue() != null && entry7.getValue().size() > 0
                        && entry8.getValue() != null && entry8.getValue().size() > 0
                        && entry7.getValue().get(0) != null
                        && entry8.getValue().get(0) != null
                            ? Long.compare(AdUtil.parseLongSafe(
                                entry8.getValue().get(0).getFirstWeight()),
                                AdUtil.parseLongSafe(
                                        entry7.getValue().get(0).getFirstWeight()))
                            : 0;
            default:
                // Every type outside 0 to 6 lands here, so an unrecognized type still expects
                // AdResult objects and compares their first weights in descending order.
                AdResult templateAdHolder1 = (AdResult) obj1;
                AdResult templateAdHolder2 = (AdResult) obj2;
                value1 = templateAdHolder1 != null && templateAdHolder2 != null
                        ? AdUtil.parseLongSafe(templateAdHolder2.getFirstWeight())
                        : 0;
                value2 = templateAdHolder1 != null && templateAdHolder2 != null
                        ? AdUtil.parseLongSafe(templateAdHolder1.getFirstWeight())
                        : 0;
                return Long.compare(value1, value2);
        }
    }
}
