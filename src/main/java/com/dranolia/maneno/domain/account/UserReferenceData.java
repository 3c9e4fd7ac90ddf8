package com.dranolia.maneno.domain.account;

import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.model.Country;
import com.dranolia.maneno.domain.model.Language;
import com.dranolia.maneno.domain.model.School;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.domain.model.TagScore;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.util.CollectionUtils;
import com.dranolia.maneno.domain.util.ListUtils;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model holding all reference data used in the profile view.
 */
public class UserReferenceData {
  private final User user;
  private final List<Language> languages;
  private final List<Tag> tags;
  private final Tag readingLevelTag;
  private Map<Integer, Integer> tagScores;
  private Map<Integer, Tag> tagsById;
  private Map<Integer, Country> countriesById;
  private Map<Integer, School> schoolsById;
  private Map<Integer, List<String>> citiesByCountry;

  /**
   * Creates instance.
   * @param localStorage Local storage where data is read from.
   * @param user The logged in user.
   * @param languages List of languages to show.
   * @param tagList List of tags to show.
   * @param countries List of countries to show.
   * @param schools List of schools to show.
   */
  UserReferenceData(LocalDataStore localStorage, User user, List<Language> languages,
                    List<Tag> tagList, List<Country> countries, List<School> schools) {
    // Languages are kept as given, including null.
    this.user = user;
    this.languages = languages;

    // Find the difficulty tags and their respective reading levels.
    tags = ListUtils.sortAscending(localStorage.getTagsFor(Tag.TYPE_ID_DIFFICULTY), Tag::getSortKey);
    // Removal runs on the sorted list. Tags without a reading level or a sort key never appear in
    // getTags() and cannot be the reading level tag.
    CollectionUtils.removeIf(tags, tag -> tag.getReadingLevel() == null || tag.getSortKey() == null);
    // Without a user the id is null, so no tag matches and readingLevelTag is null.
    final Integer readingLevelId = user != null ? user.getReadingLevelId() : null;
    readingLevelTag = ManenoUtils.findFirst(tags, tag -> tag.getId().equals(readingLevelId));

    // If the user's list repeats a tag id, the last score wins.
    if (user != null && user.getTagList() != null && user.getTagList().size() > 0) {
      tagScores = new HashMap<>();
      for (TagScore tagScore : user.getTagList()) {
        tagScores.put(tagScore.getTagId(), tagScore.getScore());
      }
    }

    // Every listed tag without a user score defaults to 1; for example, user scores {5:3} with
    // tags 5 and 7 give {5:3, 7:1}. If the user has no scores and tagList is null, tagScores stays
    // null.
    if (tagList != null) {
      if (tagScores == null) {
        tagScores = new HashMap<>();
      }
      tagsById = new HashMap<>();
      for (Tag tag : tagList) {
        if (!tagScores.containsKey(tag.getId())) {
          tagScores.put(tag.getId(), 1);
        }
        tagsById.put(tag.getId(), tag);
      }
    }

    // A null input leaves its map null rather than empty, so the getters may return null.
    if (countries != null) {
      countriesById = new HashMap<>();
      for (Country country : countries) {
        countriesById.put(country.getCountryId(), country);
      }
    }

    if (schools != null) {
      schoolsById = new HashMap<>();
      citiesByCountry = new HashMap<>();
      for (School school : schools) {
        schoolsById.put(school.getSchoolId(), school);

        // Schools without a city or country are skipped for cities but stay in schoolsById. Cities
        // are deduplicated per country in first-seen order; for example, schools (1,"A"), (1,"A"),
        // (1,"B") give {1:["A","B"]}.
        if (ManenoUtils.isNotEmpty(school.getCity()) && school.getCountryId() != null) {
          if (!citiesByCountry.containsKey(school.getCountryId())) {
            citiesByCountry.put(school.getCountryId(), new ArrayList<>());
          }
          if (!citiesByCountry.get(school.getCountryId()).contains(school.getCity())) {
            citiesByCountry.get(school.getCountryId()).add(school.getCity());
          }
        }
      }
    }
  }

  /**
   * @return The logged in user.
   */
  public User getUser() {
    return user;
  }

  /**
   * @return The difficulty tag matching the user's reading level.
   */
  public Tag getReadingLevelTag() {
    return readingLevelTag;
  }

  /**
   * @return List of tags to show.
   */
  public List<Tag> getTags() {
    return tags;
  }

  /**
   * @return List of languages to show.
   */
  public List<Language> getLanguages() {
    return languages;
  }

  /**
   * @return Map of tag scores to show.
   */
  public Map<Integer, Integer> getTagScores() {
    return tagScores;
  }

  /**
   * @return Map of countries to show.
   */
  public Map<Integer, Country> getCountriesById() {
    return countriesById;
  }

  /**
   * @return Map of schools to show.
   */
  public Map<Integer, School> getSchoolsById() {
    return schoolsById;
  }

  /**
   * @return Map of cities to show.
   */
  public Map<Integer, List<String>> getCitiesByCountry() {
    return citiesByCountry;
  }

  /**
   * @return Map of tags.
   */
  public Map<Integer, Tag> getTagsById() {
    return tagsById;
  }
}
