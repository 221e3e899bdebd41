/*
 * Part of the stand-in for the app's own backend (see BackendServer): the table of API paths
 * (as retrofit/ApiStores declares them; matched without the leading '/' and case-insensitively).
 */
package backend;

final class Routes {
    private Routes() {
    }

    static void register(Backend b) {
        // A. users / accounts
        b.on("v201.user/login", b::login);
        b.on("v1.user/logout", b::logout);
        b.on("v1.user/register", b::register);
        b.on("v1.user/verifyCode", b::verifyCode);
        b.on("v1.user/sendSms", b::sendSms);
        b.on("v1.user/sendEmail", b::sendEmail);
        b.on("v220.user/complaintResultCheck", b::complaintResultCheck);
        b.on("v1.Appeal/checkCodeAppeal", b::checkCodeAppeal);
        b.on("v1.Appeal/checkAppeal", b::checkAppeal);
        b.on("v1.Appeal/CheckCipher", b::checkCipher);
        b.on("v4.user/info", b::userInfo);
        b.on("v201.user/check", b::checkUser);
        b.on("v1.user/update", b::updateUser);
        b.on("v1.user/rebind", b::rebind);
        b.on("v201.user/bind", b::bind);
        b.on("v1.user/bindEmail", b::bindEmail);
        b.on("v1.user/password", b::amendPwd);
        b.on("v1.user/findAccount", b::findAccountCall);
        b.on("v1.user/findPassword", b::findPassword);
        b.on("v201.user/resetPassword", b::resetPassword);
        b.on("v1.share/queryPlatformAuthorizedState", b::queryPlatformState);
        b.on("v1.share/getThirdPlatformAuthInfo", b::thirdAuthInfo);
        b.on("v1.share/bindThirdPlatformAccount", b::bindThird);
        b.on("v1.share/unbindThirdPlatformAccount", b::unbindThird);
        // B. games, search, servers, reservations
        b.on("v201.column/getGameColumn", b::gameColumn);
        b.on("v1.game/getGameRecom", b::gameRecom);
        b.on("v1.Recommend/getRecommendGames", b::recommendGames);
        b.on("v4.game/gameMore", b::gameMore);
        b.on("v1.game/getGameType", b::gameTypeNames);
        b.on("v1.game/types", b::types);
        b.on("v1.game/subjects", b::subjects);
        b.on("v4.game/getGameList", b::gameList);
        b.on("v1.game/getGameList", b::gameList);
        b.on("v1.game/hot", b::hotGames);
        b.on("v1.game/getTodayGame", b::todayGames);
        b.on("v201.game/getGameProjectList", b::projectList);
        b.on("v1.game/getTopGameProjectList", b::topProject);
        b.on("v4.game/getGameProjectInfo", b::projectInfo);
        b.on("v1.game/getRecomGameProject", b::recomProject);
        b.on("v1.column/getGameColumnList", b::columnList);
        b.on("v5.game/getGameInfo", b::gameInfo);
        b.on("v201.service/index", b::serverIndex);
        b.on("v201.service/getTodayService", b::todayService);
        b.on("v201.service/historyService", b::historyService);
        b.on("v3.service/index", b::serverIndexV3);
        b.on("v201.service/getGameBespokeList", b::bespokeList);
        b.on("v1.service/reserve", b::reserve);
        b.on("v1.service/cancel", b::cancelReserve);
        b.on("v4.game/playingGame", b::playingGames);
        b.on("v4.game/getBookedGameList", b::bookedGames);
        b.on("v3.game/search", b::quickSearch);
        b.on("v201.game/getGameSearchList", b::searchGames);
        b.on("v1.Recommend/getSearchRecommendGames", b::searchRecommend);
        b.on("v1.general/searchPage", b::searchPage);
        b.on("v1.general/searchBar", b::searchBar);
        b.on("v1.general/download", b::downloadRecord);
        b.on("v1.Game/installGame", b::installGame);
        // C. gifts and coupons
        b.on("v3.gift/index", b::giftIndex);
        b.on("v2.gift/getGiftInfo", b::giftInfo);
        b.on("v1.gift/receive", b::receiveGift);
        b.on("v1.gift/getActivityGiftInfo", b::activityGiftInfo);
        b.on("v1.gift/receiveActivityGift", b::receiveActivityGift);
        b.on("v1.Gift/getGameAllOfGiftList", b::gameAllGifts);
        b.on("v1.Gift/getGiftGroupGame", b::giftGroupGame);
        b.on("v1.gift/getGiftSearchList", b::giftSearch);
        b.on("v1.gift/getHotGift", b::hotGift);
        b.on("v1.Gift/getHotSaleGift", b::hotSaleGift);
        b.on("v1.Gift/getRecomGiftList", b::recomGiftList);
        b.on("v1.Gift/getRecomGift", b::recomGift);
        b.on("v1.gift/lists", b::myGifts);
        b.on("v1.gift/delete", b::deleteMyGift);
        b.on("v1.UserCoupon/getCouponPopUp", b::couponPopUp);
        b.on("v1.UserCoupon/getExchangeCode", b::exchangeCode);
        b.on("v1.UserCoupon/getUserCouponList", b::userCoupons);
        b.on("v1.UserCoupon/getUserHisCouponList", b::userHisCoupons);
        b.on("v1.UserCoupon/getCouponExplain", b::couponExplain);
        b.on("v1.Coupon/getGameProductList", b::gameProductList);
        b.on("v1.Coupon/getSpecialProductList", b::specialProductList);
        b.on("v1.Coupon/productInfo", b::productInfo);
        b.on("v1.Coupon/specialProduct", b::specialCount);
        b.on("v1.Coupon/gameProduct", b::gameProduct);
        // D. beans mall
        b.on("v1.User/getLebeansInfo", b::beansInfo);
        b.on("v1.Mall/getLebeansMallList", b::mallList);
        b.on("v1.Mall/getLebeansMallInfo", b::mallInfo);
        b.on("v1.Mall/buyLebeansMallProduct", b::mallBuy);
        b.on("v1.Mall/getLebeansPayment", b::beanPayment);
        b.on("v1.Mall/getLebeansMallHistory", b::mallHistory);
        b.on("v1.Mall/getLeBeansExplain", b::beanExplain);
        // E. payments (billing stand-in: orders stay unpaid), withdrawal, share
        b.on("v1.business/config", b::payConfig);
        b.on("v1.user/account", b::account);
        b.on("v1.Pay/getPayType", b::payType);
        b.on("v1.business/pay", b::businessPay);
        b.on("v1.business/status", b::businessStatus);
        b.on("v1.Coupon/purchase", b::couponPurchase);
        b.on("v1.coupon/status", b::couponStatusCall);
        b.on("v1.coupon/closeOrder", b::closeCouponOrders);
        b.on("v5.user/consume", b::consume);
        b.on("v4.User/consumeInfo", b::consumeInfo);
        b.on("v2.Business/getOrderList", b::orderList);
        b.on("v2.Business/orderInfo", b::orderInfo);
        b.on("v1.user/pay", b::userPay);
        b.on("v1.share/getDrawMoneyPlatformInfo", b::drawInfo);
        b.on("v1.share/drawMoneyApplication", b::drawApply);
        b.on("v2.share/getDrawMoneyList", b::drawList);
        b.on("v1.share/getDrawMoneyDetailInfo", b::drawDetail);
        b.on("v2.share/getShareReturnsList", b::incomeList);
        b.on("v1.share/getInviteList", b::inviteList);
        b.on("v1.share/getMyAppShareInfomation", b::cpsInfo);
        b.on("v1.general/appShare", b::appShare);
        // F. messages
        b.on("v1.Message/notice", b::notices);
        b.on("v1.Message/getBadgeNumber", b::badge);
        b.on("v1.Message/getDeducMessage", b::deducMessage);
        b.on("v1.push/getPushInfo", b::pushInfo);
        // G. general
        b.on("v1.general/bootpage", b::bootpage);
        b.on("v1.general/popup", b::popup);
        b.on("v2.general/banner", b::banners);
        b.on("v1.General/homeAd", b::homeAd);
        b.on("v1.general/update", b::update);
        b.on("v1.general/area", b::area);
        b.on("v1.general/upload", b::upload);
        b.on("v1.general/feedback", b::feedbackCall);
        b.on("v1.General/getQqGroup", b::qqGroup);
        b.on("v2.general/about", b::about);
    }
}
