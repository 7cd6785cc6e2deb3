/*
 * Wraps either an odds offer or a banner from the betting feed behind a common type code, so one
 * list can hold both and a row can pick its layout from getType. Each subclass returns its one
 * wrapped item under several getter names.
 */
package app.data.model;

import tv.pdc.pdclib.database.entities.betting.Banner;
import tv.pdc.pdclib.database.entities.betting.Odd;

/**
 * One betting row picked by BettingPicker: type 1 is an odds offer (BettingOddsDetail), type 2 a
 * banner (BannerContent). The rows of the different screens read the wrapped feed item under
 * different accessor names; each returns the same item.
 */
public abstract class BettingOdds {

    public static final int TYPE_ODDS = 1;
    public static final int TYPE_BANNER = 2;

    /**
     * Fixed by the subclass constructor: 1 for BettingOddsDetail, 2 for BannerContent.
     */
    private final int type;

    protected BettingOdds(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static class BettingOddsDetail extends BettingOdds {

        private final Odd content;

        public BettingOddsDetail(Odd content) {
            super(TYPE_ODDS);
            this.content = content;
        }

        public Odd getContent() {
            return content;
        }

        /**
         * getOffer, getData, getOdds and getInfo all return the same Odd as getContent.
         */
        public Odd getOffer() {
            return content;
        }

        public Odd getData() {
            return content;
        }

        public Odd getOdds() {
            return content;
        }

        public Odd getInfo() {
            return content;
        }
    }

    public static class BannerContent extends BettingOdds {

        private final Banner content;

        public BannerContent(Banner content) {
            super(TYPE_BANNER);
            this.content = content;
        }

        public Banner getContent() {
            return content;
        }

        /**
         * Likewise every getter in this class returns the same Banner.
         */
        public Banner getOffer() {
            return content;
        }

        public Banner getData() {
            return content;
        }

        public Banner getBannerData() {
            return content;
        }

        public Banner getInfo() {
            return content;
        }
    }
}
