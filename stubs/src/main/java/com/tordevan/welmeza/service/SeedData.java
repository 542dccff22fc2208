// Seed data of the stand-in for the app's server (WelmeZaServiceStub): the content preferences,
// charities (one featured), ad videos (one for each way the app plays them) with their three
// confirmation images and the one right answer, US zip codes and sweepstakes winners it starts
// with, and the small PNG images it hands out as data URIs and serves by URL (drawn here in code).
package com.tordevan.welmeza.service;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Base64;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class SeedData {

    static final int DISC = 0, SQUARE = 1, DIAMOND = 2, TRIANGLE = 3;
    /** Campaign window of every seeded video: 2020-01-01 to 2100-01-01 UTC. */
    static final long CAMPAIGN_START = 1577836800000L, CAMPAIGN_END = 4102444800000L;

    record Content(int id, String name) { }

    record Charity(int id, String name, String about, String email, String city, String state,
            String zipcode, boolean featured, byte[] png) { }

    /** A confirmation image: its name (what the app sends back) and the PNG shown. */
    record Image(String name, byte[] png) { }

    /**
     * How the app plays a video: its advVideoPlayingId, advertiserTypeId and advertiserTypeName. PLAIN
     * plays the video itself, VAST an ad tag before it, BANNER the ad SDK's banner.
     */
    enum Mode {
        PLAIN(1, 1, "direct"), VAST(1, 2, "vast"), BANNER(2, 3, "network");

        final int playingId, advertiserTypeId;
        final String advertiserTypeName;

        Mode(int playingId, int advertiserTypeId, String advertiserTypeName) {
            this.playingId = playingId;
            this.advertiserTypeId = advertiserTypeId;
            this.advertiserTypeName = advertiserTypeName;
        }
    }

    /**
     * An ad video; images.get(right) is the logo the video shows, known only to the server. A BANNER's
     * placement is its ad SDK placement id; an empty one is an ad with no fill.
     */
    record Video(int id, String name, String desc, int contentId, int campaignId, String campaignName,
            int advertiserId, String advertiserName, int cents, Mode mode, String placement, List<Image> images,
            int right) {
        String rightName() {
            return images.get(right).name();
        }
    }

    record Zip(String zipcode, String city, String state) { }

    record Winner(int year, int week, String firstName, String lastName, String city, String state,
            String zipcode) {
        /** The Saturday that ends the week, at noon in New York. */
        long date() {
            LocalDate first = LocalDate.of(year, 1, 1);
            return first.plusDays(6 - first.getDayOfWeek().getValue() % 7).plusWeeks(week - 1)
                    .atTime(LocalTime.NOON).atZone(ZoneId.of("America/New_York")).toInstant().toEpochMilli();
        }
    }

    static final List<Content> CONTENT = List.of(new Content(1, "Sports"), new Content(2, "Music"),
            new Content(3, "Movies & TV"), new Content(4, "News"));

    static final List<Charity> CHARITIES = List.of(
            new Charity(1, "Open Wells Fund", "Digs wells and fits water filters for villages without safe drinking water.",
                    "hello@openwells.example", "Denver", "CO", "80202", true, png(96, 0x1E88E5, 0xFFFFFF, DISC)),
            new Charity(2, "Little Readers Circle", "Gives books and reading mentors to children in low-income neighbourhoods.",
                    "team@littlereaders.example", "Boston", "MA", "02108", false, png(96, 0xF4511E, 0xFFFFFF, SQUARE)),
            new Charity(3, "Second Chance Paws", "Shelters, treats and rehomes abandoned dogs and cats.",
                    "care@secondchancepaws.example", "Austin", "TX", "73301", false, png(96, 0x43A047, 0xFFFFFF, DIAMOND)));

    static final List<Video> VIDEOS = List.of(
            new Video(1, "Morning Run", "A runner greets the sunrise in new trail shoes.", 1, 11, "Spring Trails",
                    21, "Stride Footwear", 5, Mode.PLAIN, null, List.of(image("orange disc", 0xFB8C00, DISC),
                            image("blue square", 0x1E88E5, SQUARE), image("green diamond", 0x43A047, DIAMOND)), 0),
            new Video(2, "Live Session", "A band plays a rooftop set on wireless headphones.", 2, 12, "Summer Sound",
                    22, "Tune Box Audio", 10, Mode.VAST, null, List.of(image("purple triangle", 0x8E24AA, TRIANGLE),
                            image("red disc", 0xE53935, DISC), image("teal square", 0x00897B, SQUARE)), 1),
            new Video(3, "Trailer Night", "Friends pick a film on a new streaming box.", 3, 13, "Movie Nights",
                    23, "Reel House", 5, Mode.BANNER, "1000742", List.of(image("grey diamond", 0x757575, DIAMOND),
                            image("yellow triangle", 0xFDD835, TRIANGLE), image("navy disc", 0x283593, DISC)), 2),
            new Video(4, "Morning Brief", "A reader scrolls the day's headlines on a new tablet.", 4, 14, "Daily Reads",
                    24, "Page One Tablets", 5, Mode.BANNER, "", List.of(image("pink square", 0xD81B60, SQUARE),
                            image("brown triangle", 0x6D4C41, TRIANGLE), image("lime diamond", 0x7CB342, DIAMOND)), 0));

    static final List<Zip> ZIPS = List.of(new Zip("10001", "New York", "NY"), new Zip("90210", "Beverly Hills", "CA"),
            new Zip("60601", "Chicago", "IL"), new Zip("94105", "San Francisco", "CA"), new Zip("33101", "Miami", "FL"));

    static final List<Winner> WINNERS = List.of(
            new Winner(2024, 10, "Maria", "Lopez", "Chicago", "IL", "60601"),
            new Winner(2024, 11, "James", "Carter", "Miami", "FL", "33101"),
            new Winner(2024, 12, "Aisha", "Khan", "New York", "NY", "10001"),
            new Winner(2025, 1, "Tom", "Becker", "San Francisco", "CA", "94105"),
            new Winner(2025, 2, "Nina", "Patel", "Beverly Hills", "CA", "90210"),
            new Winner(2025, 3, "Owen", "Brooks", "Chicago", "IL", "60601"));

    private SeedData() {
    }

    static String dataUri(byte[] png) {
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png);
    }

    private static Image image(String name, int colour, int shape) {
        return new Image(name, png(48, 0xFFFFFF, colour, shape));
    }

    /** A size x size RGB PNG: one shape in fore on a back ground. */
    static byte[] png(int size, int back, int fore, int shape) {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        double c = (size - 1) / 2.0, r = size * 0.38;
        for (int y = 0; y < size; y++) {
            pixels.write(0);
            for (int x = 0; x < size; x++) {
                double dx = Math.abs(x - c), dy = y - c;
                boolean in = switch (shape) {
                    case DISC -> dx * dx + dy * dy <= r * r;
                    case SQUARE -> dx <= r * 0.8 && Math.abs(dy) <= r * 0.8;
                    case DIAMOND -> dx + Math.abs(dy) <= r;
                    default -> dy >= -r && dy <= r && dx <= (dy + r) / 2;
                };
                int rgb = in ? fore : back;
                pixels.write(rgb >> 16 & 0xFF);
                pixels.write(rgb >> 8 & 0xFF);
                pixels.write(rgb & 0xFF);
            }
        }
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(packed)) {
            pixels.writeTo(deflate);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(name);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
