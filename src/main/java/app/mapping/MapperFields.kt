package app.mapping

import app.lms.model.Choice
import app.lms.model.Question

// ModelMapper reads the answer-set interfaces under the names of the JSON keys.

/** "child_answers": the answer set's choices. */
internal val Question.childAnswers: List<Choice> get() = choices

/** The multiple-choice flag, stored as kind in AnswersJson. */
internal val Question.kind: Boolean get() = isMultipleChoice

/** A child answer's own answer set. */
internal val Choice.answers: Question? get() = answer

/** Unmanaged copy of a course prerequisite (PrerequisiteDb). */
internal fun toRuleModel(rule: app.model.Milestone): app.model.Milestone = app.model.Milestone().also {
    it.courseId = rule.courseId
    it.courseName = rule.courseName
    it.ruleSet = rule.ruleSet
}

/** Unmanaged copy of a unit named in the course rules (TerseUnitDb). */
internal fun toTerseUnitModel(unit: model.Category): model.Category = model.Category().also {
    it.id = unit.id
    it.name = unit.name
}

/**
 * Unmanaged copy of a unit's options (UnitOptionsDb). Reads go through the accessors that the
 * proxy overrides.
 */
internal fun toOptionsModel(options: app.model.UnitModel): app.model.UnitModel = app.model.UnitModel().also {
    it.activeFlag = options.B7()
    it.rank = options.B9()
    it.subtitle = options.C2()
    it.enabledFlag = options.Ca()
    it.passedFlag = options.D8()
    it.maxScore = options.F4()
    it.sharedFlag = options.H7()
    it.mandatoryFlag = options.I3()
    it.doneFlag = options.I9()
    it.index = options.J2()
    it.slug = options.J9()
    it.hasAudio = options.Ka()
    it.storedCategory = options.M6()
    it.visibleFlag = options.M9()
    it.publishedFlag = options.Ma()
    it.attempts = options.R2()
    it.archivedFlag = options.R3()
    it.hint = options.S1()
    it.storedMinScore = options.S3()
    it.unlockedFlag = options.V5()
    it.sortIndex = options.V9()
    it.reviewFlag = options.W4()
    it.bodyText = options.X7()
    it.link = options.a2()
    it.ratedFlag = options.b9()
    it.previewFlag = options.e7()
    it.title = options.f()
    it.weight = options.g3()
    it.status = options.g5()?.let { captions -> toCaptionsModel(captions) }
    it.note = options.g6()
    it.imageUrl = options.k0()
    it.lockedFlag = options.l2()
    it.startFlag = options.n2()
    it.rawStatus = options.p3()
    it.footer = options.ta()
    it.caption = options.v2()
    it.repeatFlag = options.w2()
    it.storedDuration = options.y2()
    it.code = options.z2()
    it.bookmarkedFlag = options.z4()
}

/** Unmanaged copy of the captions of a unit's options (CaptionsDb). */
internal fun toCaptionsModel(captions: app.model.Video): app.model.Video = app.model.Video().also {
    it.playable = captions.E6()
    it.setCaptions(captions.na()?.mapTo(io.realm.RealmList()) { caption ->
        app.model.ItemModel().also { copy ->
            copy.rank = caption.rank
            copy.name = caption.name
            copy.code = caption.code
            copy.label = caption.label
        }
    })
}

/** Unmanaged copy of a video source (UnitVideoSourceDb). */
internal fun toVideoSourceModel(source: app.model.LabelHolder): app.model.LabelHolder = app.model.LabelHolder().also {
    it.value = source.getUrl()
}

/** Unmanaged copy of a file attached to an assignment reply (AttachmentDb). */
internal fun toAttachmentModel(file: attachment.AttachmentDb): attachment.AttachmentDb = attachment.AttachmentDb().also {
    it.id = file.id
    it.title = file.title
    it.url = file.url
}

/** Unmanaged copy of a SCORM unit's extra data (ScormExtraDb), without its objective and interaction lists. */
internal fun toScormExtraModel(extra: app.model.Lesson2): app.model.Lesson2 = app.model.Lesson2().also {
    it.suspendData = extra.suspendData
    it.lessonLocation = extra.lessonLocation
    it.lessonStatus = extra.lessonStatus
    it.sessionTime = extra.sessionTime
    it.totalTime = extra.totalTime
}

/** Unmanaged copy of an instructor (InstructorDb). */
internal fun toInstructorModel(instructor: model.InstructorDb): model.InstructorDb = model.InstructorDb().also {
    it.id = instructor.id
    it.name = instructor.name
    it.surname = instructor.surname
    it.nameFormatted = instructor.nameFormatted
    it.avatarUrl = instructor.avatarUrl
}

/** Unmanaged copy of a unit's instructor-led training (ILTDb): the instructor's reply and the multisessions. */
internal fun toIltModel(ilt: app.model.SessionList): app.model.SessionList = app.model.SessionList().also { iltEntity ->
    iltEntity.grading = ilt.getOwner()?.let { reply ->
        app.model.QuizResult().also {
            it.count = reply.count
            it.code = reply.code
            it.rank = reply.rank
        }
    }
    iltEntity.setSessionsValue(ilt.getChildren()?.mapTo(io.realm.RealmList()) { multisession ->
        app.model.Unit2().also { copy ->
            copy.id = multisession.id
            copy.name = multisession.name
            copy.multiname = multisession.multiname
            copy.registration = multisession.registration?.let { registration ->
                app.model.UnitProgress().also {
                    it.registered = registration.registered
                    it.registeredTimestamp = registration.registeredTimestamp
                }
            }
            copy.color = multisession.color
            copy.startTimestamp = multisession.startTimestamp
            copy.capacity = multisession.capacity
            copy.registeredUsers = multisession.registeredUsers
            copy.durationMinutes = multisession.durationMinutes
            copy.description = multisession.description
            copy.sessionType = multisession.sessionType
            copy.location = multisession.location
            copy.instructor = multisession.instructor?.let { instructor -> toInstructorModel(instructor) }
            copy.sessions = multisession.sessions.mapTo(io.realm.RealmList()) { session -> toIltSessionModel(session) }
        }
    })
}

/** Unmanaged copy of one session of a multisession (ILTSessionDb). */
internal fun toIltSessionModel(session: app.model.Session): app.model.Session = app.model.Session().also {
    it.id = session.id
    it.linkedId = session.linkedId
    it.ownerId = session.ownerId
    it.branchId = session.branchId
    it.unitId = session.unitId
    it.startTimestamp = session.startTimestamp
    it.durationMinutes = session.durationMinutes
    it.sessionType = session.sessionType
    it.name = session.name
    it.multiname = session.multiname
    it.capacity = session.capacity
    it.registeredUsers = session.registeredUsers
    it.description = session.description
    it.instructor = session.instructor?.let { instructor -> toInstructorModel(instructor) }
    it.color = session.color
    it.location = session.location
    it.visibility = session.visibility
    it.audience = session.audience
    it.recurring = session.recurring
    it.webinarUrl = session.webinarUrl
    it.earliestJoinTimestamp = session.earliestJoinTimestamp
}

/** Unmanaged copy of an answer set (AnswersDb) with its answers and child answers. */
internal fun toAnswersModel(answers: app.model.QuestionModel): app.model.QuestionModel = app.model.QuestionModel().also { copy ->
    copy.setAnswerList(answers.j()?.mapTo(io.realm.RealmList()) { answer ->
        app.model.Answer().also {
            it.setEnabled(answer.Q0())
            it.setKey(answer.b4())
            it.setStoredValue(answer.k6())
            it.setPosition(answer.n0())
            it.setTitle(answer.t())
        }
    })
    copy.setChildAnswers(answers.X4()?.mapTo(io.realm.RealmList()) { child ->
        app.model.ChoiceModel().also {
            it.setId(child.getIdValue())
            it.target = child.target?.let { target -> toAnswersModel(target) }
        }
    })
    copy.setOrderValue(answers.order)
    copy.setShuffled(answers.o7())
}
