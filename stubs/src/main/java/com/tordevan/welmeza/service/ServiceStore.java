// In-memory state and call handling of the stand-in for the app's server (WelmeZaServiceStub):
// members with checked passwords and one session each, their cause and content ratings, the video
// served to each, credited views with day and week counts, charity and monthly funds, non-confirmed
// and unplayable views, support tickets; seeded from SeedData. answer() takes one request's JSON,
// dispatches on its requestType and sub-type, and gives the reply's JSON.
package com.tordevan.welmeza.service;

import com.tordevan.welmeza.common.constant.WelmeZaConstants;
import com.tordevan.welmeza.common.convert.Conversion;
import com.tordevan.welmeza.common.convert.JsonDataConversionImpl;
import com.tordevan.welmeza.common.enumconstant.ErrorCode;
import com.tordevan.welmeza.common.enumconstant.SweepStakesWinnersListRequestType;
import com.tordevan.welmeza.common.exception.WelmeZaException;
import com.tordevan.welmeza.common.exception.WelmeZaServiceException;
import com.tordevan.welmeza.common.request.*;
import com.tordevan.welmeza.common.response.*;
import com.tordevan.welmeza.common.util.WelmeZaSessionIdGenerator;
import com.tordevan.welmeza.common.vo.*;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.*;
import java.time.temporal.TemporalAdjusters;
import java.util.*;
import java.util.stream.Collectors;

final class ServiceStore {

    private static final int DAY_LIMIT = WelmeZaConstants.ELIGIBLE_VIDEO_COUNT_FOR_DAY;
    private static final int WEEK_LIMIT = WelmeZaConstants.ELIGIBLE_VIDEO_COUNT;
    private static final int WRONG_IMAGES_TO_BLOCK = 3;
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    /** Login type 1: the app's own e-mail and password accounts; 2 and 3: facebook and twitter, with no password. */
    private static final int WELMEZA_LOGIN = 1, FACEBOOK_LOGIN = 2, TWITTER_LOGIN = 3;
    private static final Conversion JSON = new JsonDataConversionImpl();

    private final String baseUrl;
    private final Random random = new SecureRandom();
    private final Map<String, Member> members = new HashMap<>();
    private final List<View> views = new ArrayList<>();
    private final Map<Integer, Long> charityCents = new HashMap<>();
    private final Map<YearMonth, Long> monthCents = new HashMap<>();
    private final Map<Integer, Integer> impressions = new HashMap<>();
    private final List<CustomerSupportRequest> tickets = new ArrayList<>();
    private int lastMemberId;
    private int lastMappingId;

    /** Reads only the envelope of a request, to learn its requestType. */
    private static final class Envelope extends Request {
        private static final long serialVersionUID = 1L;
    }

    private static final class Member {
        int id;
        String userName;
        byte[] salt;
        byte[] passwordHash;
        String firstName, lastName, city, state, country, zipcode, phone, timeZone, resetToken;
        Integer gender;
        Long dob;
        int charityId;
        final List<MemberContentPreferenceMappingValue> ratings = new ArrayList<>();
        String sessionId;
        int signInCount;
        Long lastSignInAt, currentSignInAt;
        boolean blocked;
        int wrongInARow, nonConfirmed;
        Served served;
    }

    /** The video last served to a member, and the reply its one confirmation got. */
    private static final class Served {
        final SeedData.Video video;
        final SeedData.Video additional;
        Response answer;

        Served(SeedData.Video video, SeedData.Video additional) {
            this.video = video;
            this.additional = additional;
        }

        boolean covers(int advVideoId) {
            return video.id() == advVideoId || additional.id() == advVideoId;
        }
    }

    private record View(int memberId, int videoId, int charityId, long cents, Instant at) { }

    ServiceStore(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** The PNG of charity n, served at images/n.png, or null. */
    byte[] image(int n) {
        SeedData.Charity c = charity(n);
        return c == null ? null : c.png();
    }

    synchronized String answer(String json) {
        Response reply;
        try {
            if (json == null || json.isBlank()) {
                throw refusal(ErrorCode.REQUESTSTRING_NULL);
            }
            Envelope envelope = JSON.getObject(json, Envelope.class);
            if (envelope == null || envelope.getRequestType() == null) {
                throw refusal(ErrorCode.INVALID_REQUEST);
            }
            reply = dispatch(envelope, json);
        } catch (WelmeZaServiceException e) {
            reply = fail(new Response(), e.getErrorCode(), e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = fail(new Response(), ErrorCode.INVALID_REQUEST.getErrorCode(), ErrorCode.INVALID_REQUEST.getErrorName());
        }
        try {
            return JSON.getString(reply);
        } catch (WelmeZaServiceException e) {
            throw new IllegalStateException(e);
        }
    }

    private Response dispatch(Envelope envelope, String json) throws WelmeZaServiceException {
        switch (envelope.getRequestType()) {
            case MOBILE_HELPER -> {
                MobileHelperRequest r = JSON.getObject(json, MobileHelperRequest.class);
                return switch (sub(r.getMobileHelperRequestType())) { case VERSION_CHECK -> versionCheck(r); };
            }
            case LOGIN -> {
                LoginRequest r = JSON.getObject(json, LoginRequest.class);
                return switch (sub(r.getLoginRequestType())) {
                    case GET_LOGIN_DETAILS_FOR_MEMBER -> login(r);
                    case CHECK_USERNAME_AVAILABLE_OR_NOT -> checkUserName(r);
                    case CHANGE_PASSWORD -> changePassword(r);
                    case FORGOT_PASSWORD -> forgotPassword(r);
                    default -> throw refusal(ErrorCode.SUB_REQUEST_UNSUPPORT);
                };
            }
            case WELMEZA_HELPER -> {
                WelmezaHelperRequest r = JSON.getObject(json, WelmezaHelperRequest.class);
                return switch (sub(r.getWelmezaHelperRequestType())) { case ZIPCODE_VERIFICATION -> zipcode(r); };
            }
            case MEMBER_MASTER -> {
                MemberMasterRequest r = JSON.getObject(json, MemberMasterRequest.class);
                return switch (sub(r.getMemberMasterRequestType())) {
                    case REGISTER_MEMBER_MASTER -> register(r);
                    case UPDATE_MEMBER_MASTER -> updateMember(r);
                    case GET_MEMBER_MASTER_BY_USER_NAME -> memberReply(session(r), null);
                    default -> throw refusal(ErrorCode.SUB_REQUEST_UNSUPPORT);
                };
            }
            case ADV_VIDEO_AMOUNT_TRANSACTION -> {
                AdvVideoAmountTransactionRequest r = JSON.getObject(json, AdvVideoAmountTransactionRequest.class);
                return switch (sub(r.getAdvVideoAmountTransactionHeaderRequestType())) {
                    case GET_FUNDS -> headerReply(session(r), null);
                    case INSERT_ADV_VIDEO_AMOUNT_TRANSACTION_HEADER -> confirm(r);
                };
            }
            case ADV_VIDEO_MASTER -> {
                AdvVideoMasterRequest r = JSON.getObject(json, AdvVideoMasterRequest.class);
                return switch (sub(r.getAdvVideoMasterRequestType())) { case GET_RANDOM_VIDEO -> randomVideo(r); };
            }
            case VIDEO_CONFIRMATION_DETAIL -> {
                VideoConfirmationDetailRequest r = JSON.getObject(json, VideoConfirmationDetailRequest.class);
                return switch (sub(r.getVideoConfirmationDetailRequestType())) {
                    case ADV_VIDEO_NON_CONFIRMED -> notConfirmed(r, true);
                    case ADV_VIDEO_NON_PLAYABLE -> notConfirmed(r, false);
                };
            }
            case MEMBER_CHARITY_MAPPING -> {
                MemberCharityMappingRequest r = JSON.getObject(json, MemberCharityMappingRequest.class);
                return switch (sub(r.getMemberCharityMappingRequestType())) {
                    case CHANGE_MEMBER_CAUSE -> changeCause(r);
                };
            }
            case MEMBER_CONTENT_PREFERENCE_MAPPING -> {
                MemberContentPreferenceMappingRequest r = JSON.getObject(json, MemberContentPreferenceMappingRequest.class);
                return switch (sub(r.getMemberContentPreferenceMappingRequestType())) {
                    case UPDATE_MEMBER_CONTENT_PREFERENCE_MAPPING -> rate(r);
                };
            }
            case CONTENT_PREFERENCE_MASTER -> {
                ContentPreferenceMasterRequest r = JSON.getObject(json, ContentPreferenceMasterRequest.class);
                return switch (sub(r.getContentPreferenceRequestType())) { case GET_ALL -> contentPreferences(); };
            }
            case CHARITY_MASTER -> {
                CharityMasterRequest r = JSON.getObject(json, CharityMasterRequest.class);
                return switch (sub(r.getCharityMasterRequestType())) {
                    case GET_CHARITY_DETAILS -> charities();
                    default -> throw refusal(ErrorCode.SUB_REQUEST_UNSUPPORT);
                };
            }
            case SWEEP_STACKES_WINNERS_LIST -> {
                SweepStakesWinnersListRequest r = JSON.getObject(json, SweepStakesWinnersListRequest.class);
                return winners(r, sub(r.getSweepStakesWinnersListRequestType()));
            }
            case CUSTOMER_SUPPORT -> {
                CustomerSupportRequest r = JSON.getObject(json, CustomerSupportRequest.class);
                return switch (sub(r.getCustomerSupportRequestType())) {
                    case INSERT_CUSTOMER_SUPPORT -> support(r);
                };
            }
            case LOGOUT -> {
                LogoutRequest r = JSON.getObject(json, LogoutRequest.class);
                return switch (sub(r.getLogoutRequestType())) { case LOGOUT_BY_USERNAME -> logout(r); };
            }
            default -> throw refusal(ErrorCode.SUB_REQUEST_UNSUPPORT);
        }
    }

    // ---- C1 version check

    private Response versionCheck(MobileHelperRequest r) {
        MobileHelperResponse out = new MobileHelperResponse();
        double needed = WelmeZaConstants.iOS_DEVICE.equalsIgnoreCase(r.getDeviceType())
                ? WelmeZaConstants.IOS_APP_VERSION : WelmeZaConstants.ANDROID_APP_VERSION;
        if (r.getWelmezaVersion() >= needed) {
            out.setAllowed(true);
            return out;
        }
        // An older major version must update; an older minor version may go on.
        boolean force = Math.floor(r.getWelmezaVersion()) < Math.floor(needed);
        out.setForceUpdate(force);
        return fail(out, force ? ErrorCode.FORCE_UPDATE : ErrorCode.APP_VERSION_MIS_MATCH);
    }

    // ---- C2, C3, C9, C11 login calls

    private Response login(LoginRequest r) throws WelmeZaServiceException {
        Member m = members.get(key(r.getUserName()));
        if (m == null) {
            throw refusal(ErrorCode.USER_NAME_NOT_EXIST);
        }
        if (r.getLoginTypeId() != WELMEZA_LOGIN) {
            throw refusal(ErrorCode.MEMBER_ACCOUNT_CREATED_USING_WELMEZA);
        }
        if (m.blocked) {
            throw refusal(ErrorCode.BLOCK_LOGIN_TEMPORARY);
        }
        if (r.getPassword() == null || !MessageDigest.isEqual(hash(m.salt, r.getPassword()), m.passwordHash)) {
            throw refusal(ErrorCode.INVALID_PASSWORD);
        }
        newSession(m);
        LoginResponse out = new LoginResponse();
        out.setLoginValue(loginValue(m));
        out.setSuccessMessage("Welcome back, " + m.firstName + "!");
        return out;
    }

    private Response checkUserName(LoginRequest r) throws WelmeZaServiceException {
        Member m = members.get(key(r.getUserName()));
        if (m == null) {
            // 432 is how the app learns that the e-mail is still free.
            throw refusal(ErrorCode.USER_NAME_NOT_EXIST);
        }
        throw refusal(ErrorCode.USER_ALREADY_CREATED_WELMEZA_ACCOUNT_USING_WELMEZA);
    }

    private Response changePassword(LoginRequest r) throws WelmeZaServiceException {
        Member m = session(r);
        checkPassword(r.getPassword());
        m.passwordHash = hash(m.salt, r.getPassword());
        LoginResponse out = new LoginResponse();
        out.setLoginValue(loginValue(m));
        out.setSuccessMessage("Your password has been changed.");
        return out;
    }

    private Response forgotPassword(LoginRequest r) throws WelmeZaServiceException {
        Member m = members.get(key(r.getUserName()));
        if (m == null) {
            throw refusal(ErrorCode.USER_NAME_NOT_EXIST);
        }
        m.resetToken = UUID.randomUUID().toString();
        // The real server mails the reset link; the stand-in logs it.
        System.out.println("WelmeZaServiceStub: password reset token for " + m.userName + ": " + m.resetToken);
        LoginResponse out = new LoginResponse();
        out.setSuccessMessage("We have sent a link to reset your password to " + m.userName + ".");
        return out;
    }

    // ---- C4 zip code

    private Response zipcode(WelmezaHelperRequest r) throws WelmeZaServiceException {
        String zip = r.getZipcodeHelperRequest() == null ? null : r.getZipcodeHelperRequest().getZipcode();
        if (zip == null || zip.isBlank()) {
            throw refusal(ErrorCode.ZIPCODE_IS_EMPTY);
        }
        SeedData.Zip z = SeedData.ZIPS.stream().filter(x -> x.zipcode().equals(zip.trim())).findFirst()
                .orElseThrow(() -> refusal(ErrorCode.ZIPCODE_IS_ERROR));
        ZipcodeHelperValue v = new ZipcodeHelperValue();
        v.setZipcode(z.zipcode());
        v.setCity(z.city());
        v.setState(z.state());
        v.setCountry(WelmeZaConstants.DEFAULT_REGION_NAME);
        WelmezaHelperResponse out = new WelmezaHelperResponse();
        out.setZipcodeHelperValue(v);
        return out;
    }

    // ---- C5, C8 member

    private Response register(MemberMasterRequest r) throws WelmeZaServiceException {
        LoginRequest login = r.getLogin() == null ? new LoginRequest() : r.getLogin();
        String userName = r.getUserName() != null ? r.getUserName() : login.getUserName();
        if (userName == null || !userName.trim().matches(EMAIL)) {
            throw refusal(ErrorCode.MAIL_ID_IS_NOT_VALID);
        }
        if (members.containsKey(key(userName))) {
            throw refusal(ErrorCode.USER_ALREADY_CREATED_WELMEZA_ACCOUNT_USING_WELMEZA);
        }
        checkNames(r.getMemberFirstName(), r.getMemberLastName());
        // The login type the app sends is 1 for every account; the nested type master says which it is.
        Integer type = login.getLoginTypeMasterRequest() == null ? null : login.getLoginTypeMasterRequest().getLoginTypeId();
        boolean social = type != null && (type == FACEBOOK_LOGIN || type == TWITTER_LOGIN);
        if (!social) {
            checkPassword(login.getPassword());
        }
        checkGender(r.getMemberGender());
        if (r.getMemberTimeZone() == null || r.getMemberTimeZone().isBlank()) {
            throw refusal(ErrorCode.MEMBER_TIMEZONE_IS_MISSING_IN_REQUEST);
        }
        checkDob(r.getMemberDob(), zone(r.getMemberTimeZone()));
        List<Integer> causes = r.getMemberCharityMappingRequests() == null ? List.of()
                : r.getMemberCharityMappingRequests().stream().map(MemberCharityMappingRequest::getCharityId)
                        .filter(id -> id != null).distinct().collect(Collectors.toList());
        if (causes.isEmpty()) {
            throw refusal(ErrorCode.MEMBER_CHARITY_IS_MISSING_IN_REQUEST);
        }
        if (causes.size() > 1) {
            throw refusal(ErrorCode.CHARITY_SELECTION_EXCEEDS_MAXIMUM_LIMIT);
        }
        if (charity(causes.get(0)) == null) {
            throw refusal(ErrorCode.CHARITY_MASTER_GET_BY_CHARITY_ID_FAILED);
        }
        // A category's last rating counts; 0 stars (a bar dragged back to empty) means not rated.
        Map<Integer, Integer> ratings = new LinkedHashMap<>();
        if (r.getMemberContentPreferenceMappingRequests() != null) {
            for (MemberContentPreferenceMappingRequest c : r.getMemberContentPreferenceMappingRequests()) {
                if (c.getMemberRating() == 0) {
                    ratings.remove(c.getContentPreferenceId());
                    continue;
                }
                checkRating(c.getContentPreferenceId(), c.getMemberRating());
                ratings.put(c.getContentPreferenceId(), c.getMemberRating());
            }
        }
        Member m = new Member();
        m.id = ++lastMemberId;
        m.userName = userName.trim();
        m.salt = new byte[16];
        random.nextBytes(m.salt);
        m.passwordHash = social ? null : hash(m.salt, login.getPassword());
        m.timeZone = r.getMemberTimeZone();
        m.phone = "";
        setProfile(m, r);
        m.charityId = causes.get(0);
        ratings.forEach((id, rating) -> m.ratings.add(mapping(id, rating)));
        members.put(key(m.userName), m);
        newSession(m);
        return memberReply(m, "Thank you for joining WelmeZa, " + m.firstName + "!");
    }

    private Response updateMember(MemberMasterRequest r) throws WelmeZaServiceException {
        Member m = session(r);
        checkNames(r.getMemberFirstName(), r.getMemberLastName());
        checkGender(r.getMemberGender());
        checkDob(r.getMemberDob(), zone(m.timeZone));
        setProfile(m, r);
        if (r.getMemberPhone() != null) {
            m.phone = r.getMemberPhone();
        }
        return memberReply(m, "Your profile has been updated.");
    }

    /** Names, gender, birth date and address; the e-mail (the user name) never changes. */
    private static void setProfile(Member m, MemberMasterRequest r) {
        m.firstName = r.getMemberFirstName().trim();
        m.lastName = r.getMemberLastName().trim();
        m.gender = r.getMemberGender();
        m.dob = r.getMemberDob();
        m.city = nonNull(r.getMemberCity());
        m.state = nonNull(r.getMemberState());
        m.country = nonNull(r.getMemberCountry());
        m.zipcode = r.getMemberZipcode() == null || r.getMemberZipcode().isBlank()
                ? WelmeZaConstants.DEFAULT_ZIPCODE : r.getMemberZipcode();
    }

    // ---- C6, C7, C13, C14, C15 funds and videos

    private Response randomVideo(AdvVideoMasterRequest r) throws WelmeZaServiceException {
        Member m = session(r);
        if (m.blocked) {
            throw refusal(ErrorCode.BLOCK_LOGIN_TEMPORARY);
        }
        if (dayCount(m) >= DAY_LIMIT) {
            throw refusal(ErrorCode.MEMBER_REACHED_MAXIMUM_VIDEO_LIMIT_FOR_THE_DAY);
        }
        long now = System.currentTimeMillis();
        if (now < SeedData.CAMPAIGN_START || now >= SeedData.CAMPAIGN_END) {
            throw refusal(ErrorCode.GET_RANDOM_VIDEO_NORECORD);
        }
        // Videos of the categories the member rated (all, if none rated), weighted by the rating. Prefer
        // one not credited today and not the one just served; with few videos, repeat.
        int last = r.getLastAdvVideoId() != 0 ? r.getLastAdvVideoId() : m.served == null ? 0 : m.served.video.id();
        LocalDate today = LocalDate.now(zone(m.timeZone));
        List<Integer> seenToday = views.stream().filter(v -> v.memberId() == m.id && day(v, m).equals(today))
                .map(View::videoId).collect(Collectors.toList());
        List<SeedData.Video> liked = SeedData.VIDEOS.stream().filter(v -> rating(m, v) > 0).collect(Collectors.toList());
        if (liked.isEmpty()) {
            liked = SeedData.VIDEOS;
        }
        List<SeedData.Video> pick = liked.stream().filter(v -> v.id() != last && !seenToday.contains(v.id()))
                .collect(Collectors.toList());
        if (pick.isEmpty()) {
            pick = liked.stream().filter(v -> v.id() != last).collect(Collectors.toList());
        }
        if (pick.isEmpty()) {
            pick = liked;
        }
        int total = 0;
        int[] weights = new int[pick.size()];
        for (int i = 0; i < weights.length; i++) {
            weights[i] = Math.max(1, rating(m, pick.get(i)));
            total += weights[i];
        }
        int roll = random.nextInt(total), i = 0;
        while (roll >= weights[i]) {
            roll -= weights[i++];
        }
        SeedData.Video v = pick.get(i);
        SeedData.Video additional = SeedData.VIDEOS.get((SeedData.VIDEOS.indexOf(v) + 1) % SeedData.VIDEOS.size());
        impressions.merge(v.id(), 1, Integer::sum);
        m.served = new Served(v, additional);
        AdvVideoMasterResponse out = new AdvVideoMasterResponse();
        out.setAdvVideoMasterValue(videoValue(m, v, additional));
        return out;
    }

    /** The member's rating of the video's category; 0 when not rated. */
    private static int rating(Member m, SeedData.Video v) {
        return m.ratings.stream().filter(c -> c.getContentPreferenceId() == v.contentId())
                .mapToInt(MemberContentPreferenceMappingValue::getMemberRating).findFirst().orElse(0);
    }

    private Response confirm(AdvVideoAmountTransactionRequest r) throws WelmeZaServiceException {
        Member m = session(r);
        SeedData.Video watched = watched(r.getAdvVideoId());
        if (r.getVideoConfirmName() == null || r.getVideoConfirmName().isBlank()) {
            throw refusal(ErrorCode.SET_CONFIRM_NAME);
        }
        Served s = m.served;
        if (s == null || !s.covers(watched.id())) {
            throw refusal(ErrorCode.VIDEO_INDEX_ID_INVALID);
        }
        if (s.answer != null) {
            // One answer per served video: a repeat (Volley retries a POST) gets the same reply.
            return s.answer;
        }
        if (m.blocked) {
            throw refusal(ErrorCode.BLOCK_LOGIN_TEMPORARY);
        }
        if (dayCount(m) >= DAY_LIMIT) {
            throw refusal(ErrorCode.MEMBER_REACHED_MAXIMUM_VIDEO_LIMIT_FOR_THE_DAY);
        }
        if (s.video.rightName().equals(r.getVideoConfirmName())) {
            long cents = watched.cents();
            views.add(new View(m.id, watched.id(), m.charityId, cents, Instant.now()));
            charityCents.merge(m.charityId, cents, Long::sum);
            monthCents.merge(YearMonth.now(ZoneOffset.UTC), cents, Long::sum);
            m.wrongInARow = 0;
            s.answer = headerReply(m, String.format(Locale.US, "$%.2f raised for %s. Thank you!",
                    cents / 100.0, charity(m.charityId).name()));
        } else if (++m.wrongInARow >= WRONG_IMAGES_TO_BLOCK) {
            m.blocked = true;
            s.answer = fail(new Response(), ErrorCode.BLOCK_LOGIN_TEMPORARY);
        } else {
            s.answer = fail(new Response(), ErrorCode.VIDEO_INDEX_ID_INVALID);
        }
        return s.answer;
    }

    /** Time's up (confirmed false: no image tapped in time) or a video that would not play. */
    private Response notConfirmed(VideoConfirmationDetailRequest r, boolean timesUp) throws WelmeZaServiceException {
        Member m = session(r);
        SeedData.Video v = watched(r.getAdvVideoId());
        Served s = m.served;
        if (s != null && s.answer == null && s.covers(v.id())) {
            if (timesUp) {
                // No credit and no strike; the served video is used up.
                m.nonConfirmed++;
                m.served = null;
            } else {
                // The app plays the additional video instead; the served video stays valid.
                System.out.println("WelmeZaServiceStub: video " + v.id() + " not playable for member " + m.id);
            }
        }
        VideoConfirmationDetailValue value = new VideoConfirmationDetailValue();
        value.setMemberId(m.id);
        value.setNonConfirmationCount(m.nonConfirmed);
        VideoConfirmationDetailResponse out = new VideoConfirmationDetailResponse();
        out.setVideoConfirmationDetailValue(value);
        return out;
    }

    private static SeedData.Video watched(Integer advVideoId) throws WelmeZaServiceException {
        if (advVideoId == null) {
            throw refusal(ErrorCode.SET_ADV_VIDEO_ID);
        }
        return SeedData.VIDEOS.stream().filter(v -> v.id() == advVideoId).findFirst()
                .orElseThrow(() -> refusal(ErrorCode.INVALID_ADV_VIDEO_ID));
    }

    // ---- C10 cause, content rating update

    private Response changeCause(MemberCharityMappingRequest r) throws WelmeZaServiceException {
        Member m = session(r);
        if (r.getModifiedCharityId() == null) {
            throw refusal(ErrorCode.MEMBER_CHARITY_IS_MISSING_IN_REQUEST);
        }
        if (charity(r.getModifiedCharityId()) == null) {
            throw refusal(ErrorCode.CHARITY_MASTER_GET_BY_CHARITY_ID_FAILED);
        }
        Integer existing = r.getExistingCharityId();
        if (existing != null && existing != 0 && existing != m.charityId) {
            throw refusal(ErrorCode.NO_RECORD_FOUND_FOR_GIVEN_CHARITY_ID_MEMBER_ID);
        }
        m.charityId = r.getModifiedCharityId();
        MemberCharityMappingValue cause = cause(m.charityId);
        MemberCharityMappingResponse out = new MemberCharityMappingResponse();
        out.setMemberCharityMappingValue(cause);
        out.setMemberCharityMappingValues(List.of(cause));
        out.setSuccessMessage("You now support " + cause.getCharityName() + ".");
        return out;
    }

    private Response rate(MemberContentPreferenceMappingRequest r) throws WelmeZaServiceException {
        Member m = session(r);
        MemberContentPreferenceMappingValue found;
        if (r.getContentMappingId() != null && r.getContentMappingId() != 0) {
            found = m.ratings.stream().filter(c -> c.getContentMappingId().equals(r.getContentMappingId()))
                    .findFirst().orElse(null);
            if (found == null) {
                // Mapping ids are numbered across all members, so a lower id is someone else's.
                throw refusal(r.getContentMappingId() <= lastMappingId ? ErrorCode.MEMBER_ID_AND_MAPPING_ID_MIS_MATCH
                        : ErrorCode.NO_RECORD_FOUND_FOR_GIVEN_MAPPING_ID);
            }
            checkRating(found.getContentPreferenceId(), r.getMemberRating());
        } else {
            checkRating(r.getContentPreferenceId(), r.getMemberRating());
            found = m.ratings.stream().filter(c -> c.getContentPreferenceId().equals(r.getContentPreferenceId()))
                    .findFirst().orElse(null);
            if (found == null) {
                found = mapping(r.getContentPreferenceId(), r.getMemberRating());
                m.ratings.add(found);
            }
        }
        found.setMemberRating(r.getMemberRating());
        found.setDateModified(System.currentTimeMillis());
        MemberContentPreferenceMappingResponse out = new MemberContentPreferenceMappingResponse();
        out.setMemberContentPreferenceMappingValue(found);
        out.setMemberContentPreferenceMappingValues(new ArrayList<>(m.ratings));
        out.setSuccessMessage("Your content preferences have been saved.");
        return out;
    }

    // ---- C17, C18 lists

    private static Response contentPreferences() {
        ContentPreferenceResponse out = new ContentPreferenceResponse();
        out.setContentPreferenceMasterValues(SeedData.CONTENT.stream().map(c -> {
            ContentPreferenceMasterValue v = new ContentPreferenceMasterValue();
            v.setContentPreferenceId(c.id());
            v.setContentPreferenceName(c.name());
            return v;
        }).collect(Collectors.toList()));
        return out;
    }

    private Response charities() {
        CharityMasterResponse out = new CharityMasterResponse();
        out.setCharityMasterValues(SeedData.CHARITIES.stream().map(this::charityValue).collect(Collectors.toList()));
        return out;
    }

    private CharityMasterValue charityValue(SeedData.Charity c) {
        CharityMasterValue v = new CharityMasterValue();
        v.setCharityId(c.id());
        v.setCharityName(c.name());
        v.setCharityAbout(c.about());
        v.setCharityEmail(c.email());
        v.setCharityCity(c.city());
        v.setCharityState(c.state());
        v.setCharityZipcode(c.zipcode());
        v.setCharityCountry(WelmeZaConstants.DEFAULT_REGION_NAME);
        v.setCharityPhoto(SeedData.dataUri(c.png()));
        v.setCharityPhotoThumbnail(SeedData.dataUri(c.png()));
        v.setCharityImage(baseUrl + "images/" + c.id() + ".png");
        v.setCharityThumbnail(baseUrl + "images/" + c.id() + ".png");
        v.setIsFeatured(c.featured() ? "featured" : "notfeatured");
        return v;
    }

    // ---- C19, C20, C21 winners

    private Response winners(SweepStakesWinnersListRequest r, SweepStakesWinnersListRequestType type)
            throws WelmeZaServiceException {
        session(r);
        List<SeedData.Winner> all = SeedData.WINNERS.stream()
                .sorted(Comparator.comparingInt(SeedData.Winner::year).thenComparingInt(SeedData.Winner::week).reversed())
                .collect(Collectors.toList());
        SweepStakesWinnersListResponse out = new SweepStakesWinnersListResponse();
        switch (type) {
            case GET_LIST_OF_YEARS: {
                SweepStakesWinnersListValue years = new SweepStakesWinnersListValue();
                years.setListOfYears(all.stream().map(SeedData.Winner::year).distinct().collect(Collectors.toList()));
                out.setSweepStakesWinnersListValue(years);
                return out;
            }
            case GET_BY_YEAR_WITH_PAGE:
                all = all.stream().filter(w -> w.year() == r.getYear()).collect(Collectors.toList());
                if (all.isEmpty()) {
                    throw refusal(ErrorCode.NO_RECORD_FOUND_FOR_GIVEN_YEAR);
                }
                break;
            default:
                break;
        }
        // Page numbers start at 1; the app also sends 0 for the first page.
        Page page = r.getPage();
        int size = page == null || page.getPageSize() <= 0 ? all.size() : page.getPageSize();
        int from = page == null || page.getPageNo() <= 1 ? 0 : (page.getPageNo() - 1) * size;
        out.setSweepStakesWinnersListValues(all.stream().skip(from).limit(size).map(w -> {
            SweepStakesWinnersListValue v = new SweepStakesWinnersListValue();
            v.setDate(w.date());
            v.setWeakNumber(w.week());
            v.setMemberFirstName(w.firstName());
            v.setMemberLastName(w.lastName());
            v.setMemberCity(w.city());
            v.setMemberState(w.state());
            v.setMemberZipcode(w.zipcode());
            return v;
        }).collect(Collectors.toList()));
        return out;
    }

    // ---- C12 support, C16 logout

    private Response support(CustomerSupportRequest r) throws WelmeZaServiceException {
        if (r.getName() == null || r.getName().isBlank()) {
            throw refusal(ErrorCode.NAME_SHOULD_NOT_BE_NULL);
        }
        if (r.getName().length() > WelmeZaConstants.NAME_FIELD_SIZE) {
            throw refusal(ErrorCode.NAME_DATA_SIZE_ABOVE_ELGIBILE_CRITERIA);
        }
        if (r.getEmail() == null || !r.getEmail().matches(EMAIL)) {
            throw refusal(ErrorCode.MAIL_ID_IS_NOT_VALID);
        }
        if (r.getQuestion() == null || r.getQuestion().isBlank()) {
            throw refusal(ErrorCode.QUESTION_SHOULD_NOT_BE_NULL);
        }
        if (r.getCustomerSupportType() <= 0) {
            throw refusal(ErrorCode.INVALID_CUSTOMER_SUPPORT);
        }
        tickets.add(r);
        r.setSupportId(tickets.size());
        r.setQuestionAskedOn(System.currentTimeMillis());
        CustomerSupportValue ticket = new CustomerSupportValue();
        ticket.setDateCreated(r.getQuestionAskedOn());
        CustomerSupportResponse out = new CustomerSupportResponse();
        out.setCustomerSupportValue(ticket);
        out.setCount(r.getSupportId());
        out.setSuccessMessage("Thank you for contacting us. We will answer you by e-mail soon.");
        return out;
    }

    private Response logout(LogoutRequest r) throws WelmeZaServiceException {
        Member m = session(r);
        m.sessionId = null;
        LogoutResponse out = new LogoutResponse();
        out.setLogoutValue(new LogoutValue());
        out.setSuccessMessage("You have signed out.");
        return out;
    }

    // ---- replies

    private Response memberReply(Member m, String message) {
        MemberMasterResponse out = new MemberMasterResponse();
        out.setMemberMasterValue(memberValue(m));
        out.setSuccessMessage(message);
        return out;
    }

    private Response headerReply(Member m, String message) {
        AdvVideoAmountTransactionHeaderValue h = new AdvVideoAmountTransactionHeaderValue();
        h.setMemberId(m.id);
        h.setMemberMasterValue(memberValue(m));
        h.setVideoLimitPerDay(DAY_LIMIT);
        h.setVideoLimitPerWeek(WEEK_LIMIT);
        h.setDayVideoSeenCount(dayCount(m));
        h.setWeeklyVideoSeenCount(weekCount(m));
        h.setFundsRaisedToCharity(dollars(charityCents.get(m.charityId)));
        h.setFundsRaisedToWelmeZaThisMonth(dollars(monthCents.get(YearMonth.now(ZoneOffset.UTC))));
        AdvVideoAmountTransactionResponse out = new AdvVideoAmountTransactionResponse();
        out.setAdvVideoAmountTransactionHeaderValue(h);
        out.setSuccessMessage(message);
        return out;
    }

    private MemberMasterValue memberValue(Member m) {
        MemberMasterValue v = new MemberMasterValue();
        v.setLogin(loginValue(m));
        v.setMemberId(m.id);
        v.setMemberFirstName(m.firstName);
        v.setMemberLastName(m.lastName);
        v.setMemberGender(m.gender);
        v.setMemberDob(m.dob);
        v.setMemberEmail(m.userName);
        v.setMemberCity(m.city);
        v.setMemberState(m.state);
        v.setMemberCountry(m.country);
        v.setMemberZipcode(m.zipcode);
        v.setMemberPhone(m.phone);
        v.setMemberTimeZone(m.timeZone);
        v.setMemberCause(new ArrayList<>(List.of(cause(m.charityId))));
        v.setContentPreferences(new ArrayList<>(m.ratings));
        v.setDayVideoSeenCount(dayCount(m));
        v.setWeeklyVideoSeenCount(weekCount(m));
        v.setTotalVideoCount((int) views.stream().filter(x -> x.memberId() == m.id).count());
        v.setVideoLimitPerDay(DAY_LIMIT);
        v.setVideoLimitPerWeek(WEEK_LIMIT);
        return v;
    }

    private static LoginValue loginValue(Member m) {
        LoginValue v = new LoginValue();
        v.setUserName(m.userName);
        v.setSessionId(m.sessionId);
        v.setMemberId(m.id);
        v.setLoginTypeId(WELMEZA_LOGIN);
        v.setSignInCount(m.signInCount);
        v.setLastSignInAt(m.lastSignInAt);
        v.setCurrentSignInAt(m.currentSignInAt);
        return v;
    }

    /** The member's cause: the charity's own fields (same JSON names) plus its funds. */
    private MemberCharityMappingValue cause(int charityId) {
        MemberCharityMappingValue v;
        try {
            v = JSON.getObject(JSON.getString(charityValue(charity(charityId))), MemberCharityMappingValue.class);
        } catch (WelmeZaServiceException e) {
            throw new IllegalStateException(e);
        }
        v.setFundsRaisedToCharity(dollars(charityCents.get(charityId)));
        v.setFundsRaisedToWelmeZaThisMonth(dollars(monthCents.get(YearMonth.now(ZoneOffset.UTC))));
        return v;
    }

    private AdvVideoMasterValue videoValue(Member m, SeedData.Video v, SeedData.Video additional) {
        AdvVideoMasterValue out = new AdvVideoMasterValue();
        out.setAdvVideoId(v.id());
        out.setAdvVideoName(v.name());
        out.setAdvVideoDesc(v.desc());
        out.setAdvVideoLink(link(v));
        out.setPrimaryVideoLink(content(v));
        out.setContentPreferenceId(v.contentId());
        out.setContentPreferenceName(contentName(v.contentId()));
        out.setCampaignId(v.campaignId());
        out.setCampaignName(v.campaignName());
        out.setCampaignStartTime(SeedData.CAMPAIGN_START);
        out.setCampaignEndTime(SeedData.CAMPAIGN_END);
        out.setAdvertiserId(v.advertiserId());
        out.setAdvertiserName(v.advertiserName());
        out.setAdvVideoTypeId(1);
        out.setAdvVideoTypeName("video");
        out.setAdvertiserTypeId(v.mode().advertiserTypeId);
        out.setAdvertiserTypeName(v.mode().advertiserTypeName);
        out.setAdvVideoPlayingId(v.mode().playingId);
        out.setVideoCost(v.cents() / 100.0);
        out.setImpressionCount(impressions.getOrDefault(v.id(), 0));
        AdditionalAdvVideoMasterValue extra = new AdditionalAdvVideoMasterValue();
        extra.setAdvVideoId(additional.id());
        extra.setAdvVideoLink(link(additional));
        extra.setAdvVideoPlayingId(additional.mode().playingId);
        extra.setAdvertiserTypeId(additional.mode().advertiserTypeId);
        out.setAdditionalAdvVideoMasterValue(extra);
        out.setVideoConfirmationImageMasterValues(v.images().stream().map(i -> {
            VideoConfirmationImageMasterValue image = new VideoConfirmationImageMasterValue();
            image.setVideoConfirmName(i.name());
            image.setVideoConfirmImage(SeedData.dataUri(i.png()));
            return image;
        }).collect(Collectors.toList()));
        out.setVideoLimitPerDay(DAY_LIMIT);
        out.setVideoLimitPerWeek(WEEK_LIMIT);
        out.setDayVideoSeenCount(dayCount(m));
        out.setWeeklyVideoSeenCount(weekCount(m));
        return out;
    }

    /** advVideoLink in the form the app reads for the video's mode: the video, a VAST tag, or a banner's placement. */
    private String link(SeedData.Video v) {
        return switch (v.mode()) {
            case PLAIN -> content(v);
            case VAST -> baseUrl + "ads/vast" + v.id() + ".xml";
            case BANNER -> baseUrl + "ads/banner?plc=" + v.placement() + "&w=320";
        };
    }

    private String content(SeedData.Video v) {
        return baseUrl + "media/spot" + v.id() + ".mp4";
    }

    // ---- checks and helpers

    /** The member whose current session the request carries; its memberId must match if sent. */
    private Member session(Request r) throws WelmeZaServiceException {
        Member m = members.get(key(r.getUserName()));
        if (m == null || m.sessionId == null || !m.sessionId.equals(r.getSessionId())
                || (r.getMemberId() != null && r.getMemberId() != 0 && r.getMemberId() != m.id)) {
            throw refusal(ErrorCode.INVALID_SESSION);
        }
        return m;
    }

    private static void newSession(Member m) throws WelmeZaServiceException {
        try {
            m.sessionId = WelmeZaSessionIdGenerator.getSessionId(m.userName);
        } catch (WelmeZaException e) {
            throw refusal(ErrorCode.SESSION_CREATION_ERROR);
        }
        m.signInCount++;
        m.lastSignInAt = m.currentSignInAt;
        m.currentSignInAt = System.currentTimeMillis();
    }

    private static void checkNames(String first, String last) throws WelmeZaServiceException {
        for (String name : new String[] {first, last}) {
            if (name == null || name.isBlank()) {
                throw refusal(ErrorCode.NAME_SHOULD_NOT_BE_NULL);
            }
            if (name.trim().length() > WelmeZaConstants.NAME_FIELD_SIZE) {
                throw refusal(ErrorCode.NAME_DATA_SIZE_ABOVE_ELGIBILE_CRITERIA);
            }
        }
    }

    private static void checkPassword(String password) throws WelmeZaServiceException {
        if (password == null || password.isEmpty()) {
            throw refusal(ErrorCode.PASSWORD_IS_MANDATORY);
        }
        if (password.length() < WelmeZaConstants.INT_EIGHT) {
            throw refusal(ErrorCode.PASSWORD_SIZE_BELOW_ELGIBILE_CRITERIA);
        }
        if (password.length() > WelmeZaConstants.INT_FIFTEEN) {
            throw refusal(ErrorCode.PASSWORD_SIZE_ABOVE_ELGIBILE_CRITERIA);
        }
    }

    private static void checkGender(Integer gender) throws WelmeZaServiceException {
        if (gender == null || gender == 0) {
            throw refusal(ErrorCode.GENDER_IS_MANDATORY);
        }
        if (gender < 1 || gender > 3) {
            throw refusal(ErrorCode.INVALID_GENDER_ID);
        }
    }

    private static void checkDob(Long dob, ZoneId zone) throws WelmeZaServiceException {
        if (dob == null || dob == 0) {
            throw refusal(ErrorCode.DOB_IS_MANDATORY);
        }
        LocalDate born = LocalDate.ofInstant(Instant.ofEpochMilli(dob), zone);
        LocalDate today = LocalDate.now(zone);
        if (born.isAfter(today) || Period.between(born, today).getYears() < WelmeZaConstants.RESTRICTED_AGE) {
            throw refusal(ErrorCode.MEMBER_AGE_BELOW_ELGIBILE_CRITERIA);
        }
    }

    private static void checkRating(Integer contentPreferenceId, int rating) throws WelmeZaServiceException {
        if (contentPreferenceId == null || contentName(contentPreferenceId) == null) {
            throw refusal(ErrorCode.CONTENT_TYPE_MASTER_GET_BY_CONTENTTYPEID_FAILED);
        }
        if (rating < 1) {
            throw refusal(ErrorCode.RATING_IS_MANDATORY);
        }
        if (rating > WelmeZaConstants.INT_FIVE) {
            throw refusal(ErrorCode.RATING_IS_ABOVE_ELGIBILE_CRITERIA);
        }
    }

    private MemberContentPreferenceMappingValue mapping(int contentPreferenceId, int rating) {
        MemberContentPreferenceMappingValue v = new MemberContentPreferenceMappingValue();
        v.setContentMappingId(++lastMappingId);
        v.setContentPreferenceId(contentPreferenceId);
        v.setContentPreferenceName(contentName(contentPreferenceId));
        v.setMemberRating(rating);
        v.setDateCreated(System.currentTimeMillis());
        v.setDateModified(v.getDateCreated());
        return v;
    }

    private int dayCount(Member m) {
        LocalDate today = LocalDate.now(zone(m.timeZone));
        return (int) views.stream().filter(v -> v.memberId() == m.id && day(v, m).equals(today)).count();
    }

    /** Views since Sunday 00:00 in the member's time zone. */
    private int weekCount(Member m) {
        LocalDate sunday = LocalDate.now(zone(m.timeZone)).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        return (int) views.stream().filter(v -> v.memberId() == m.id && !day(v, m).isBefore(sunday)).count();
    }

    private static LocalDate day(View v, Member m) {
        return LocalDate.ofInstant(v.at(), zone(m.timeZone));
    }

    private static ZoneId zone(String timeZone) {
        try {
            return ZoneId.of(timeZone);
        } catch (RuntimeException e) {
            return ZoneOffset.UTC;
        }
    }

    private static String contentName(int id) {
        return SeedData.CONTENT.stream().filter(c -> c.id() == id).map(SeedData.Content::name).findFirst().orElse(null);
    }

    private static SeedData.Charity charity(int id) {
        return SeedData.CHARITIES.stream().filter(c -> c.id() == id).findFirst().orElse(null);
    }

    private static Double dollars(Long cents) {
        return cents == null ? 0.0 : cents / 100.0;
    }

    private static String key(String userName) {
        return userName == null ? "" : userName.trim().toLowerCase(Locale.ROOT);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static byte[] hash(byte[] salt, String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(salt);
            return sha.digest(password.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T sub(T subType) throws WelmeZaServiceException {
        if (subType == null) {
            throw refusal(ErrorCode.SUB_REQUEST_NULL);
        }
        return subType;
    }

    private static WelmeZaServiceException refusal(ErrorCode code) {
        return new WelmeZaServiceException(code.getErrorCode(), code.getErrorName());
    }

    private static <R extends Response> R fail(R out, ErrorCode code) {
        return fail(out, code.getErrorCode(), code.getErrorName());
    }

    private static <R extends Response> R fail(R out, int code, String message) {
        out.setStatus(WelmeZaConstants.WELMEZA_FAILURE);
        out.setErrorCode(code);
        out.setErrorMessage(message);
        return out;
    }
}
